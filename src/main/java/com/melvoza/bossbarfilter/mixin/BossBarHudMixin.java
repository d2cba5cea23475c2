package com.melvoza.bossbarfilter.mixin;

import com.melvoza.bossbarfilter.BossBarFilterConfig;

import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2629;
import net.minecraft.class_337;
import net.minecraft.class_345;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_337.class)
public class BossBarHudMixin {

    @Shadow
    @Final
    private Map<UUID, class_345> field_2060;

    /**
     * Injects AFTER handlePacket so we can filter the bossBars map in place.
     * We use TAIL to let the vanilla logic create new entries first, then we
     * remove any that match our config.
     */
    @Inject(
            method = "handlePacket",
            at = @At("TAIL")
    )
    private void bossbarbegone_afterHandlePacket(class_2629 packet, CallbackInfo ci) {
        // This runs after every packet, so a bar that gets renamed to a hidden name is dropped on
        // its next update. Removing through the entry set edits the shadowed map directly.
        field_2060.entrySet().removeIf(entry -> {
            // Names are compared by their plain string form, so formatting and colour do not
            // affect matching.
            String bossName = entry.getValue().method_5414().getString();
            return BossBarFilterConfig.shouldHide(bossName);
        });
    }
}
