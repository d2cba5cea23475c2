// Stand-in for the Minecraft client as Fabric Loader starts it: it starts the mod, joins its mixin to
// the boss bar HUD as Mixin would, hands the HUD one boss bar packet an argument ("id name" adds or
// renames bar id, "id" removes it) and prints the names of the bars shown after each.
package net.minecraft.client.main;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_2561;
import net.minecraft.class_2629;
import net.minecraft.class_337;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Main {
    public static void main(String[] args) throws Exception {
        JsonObject mod = read("fabric.mod.json");
        ((ClientModInitializer) create(mod.getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString())).onInitializeClient();

        JsonObject mixins = read(mod.getAsJsonArray("mixins").get(0).getAsString());
        Object mixin = create(mixins.get("package").getAsString() + "." + mixins.getAsJsonArray("client").get(0).getAsString());
        class_337 hud = new class_337();
        Field bars = class_337.class.getDeclaredField("field_2060");
        Field shadow = mixin.getClass().getDeclaredField("field_2060");
        bars.setAccessible(true);
        shadow.setAccessible(true);
        // Mixin would merge the mixin into the HUD class. Here the mixin stays a separate object,
        // and its shadow field is pointed at this HUD's map.
        shadow.set(mixin, bars.get(hud));
        Method inject = Arrays.stream(mixin.getClass().getDeclaredMethods())
                .filter(method -> method.isAnnotationPresent(Inject.class)).findFirst().orElseThrow();
        inject.setAccessible(true);

        for (String arg : args) {
            String[] parts = arg.split(" ", 2);
            class_2629 packet = new class_2629(UUID.nameUUIDFromBytes(parts[0].getBytes()),
                    parts.length > 1 ? new class_2561(parts[1]) : null);
            hud.handlePacket(packet);
            inject.invoke(mixin, packet, new CallbackInfo("handlePacket", false));
            System.out.println(String.join(", ", hud.shownNames()));
        }
    }

    private static JsonObject read(String resource) throws Exception {
        try (var reader = new InputStreamReader(Main.class.getResourceAsStream("/" + resource))) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static Object create(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
