// Stand-in for Minecraft's boss bar packet (intermediary class_2629): a bar's id and its new name, or
// no name to remove the bar.
package net.minecraft;

import java.util.UUID;

public record class_2629(UUID id, class_2561 name) {
}
