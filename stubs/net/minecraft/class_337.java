// Stand-in for Minecraft's boss bar HUD (intermediary class_337).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class class_337 {
    private final Map<UUID, class_345> field_2060 = new LinkedHashMap<>();

    public void handlePacket(class_2629 packet) {
        if (packet.name() == null) {
            field_2060.remove(packet.id());
        } else {
            field_2060.put(packet.id(), new class_345(packet.name()));
        }
    }

    public List<String> shownNames() {
        return field_2060.values().stream().map(bar -> bar.method_5414().getString()).toList();
    }
}
