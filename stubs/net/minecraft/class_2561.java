// Stand-in for Minecraft's text (intermediary class_2561).
package net.minecraft;

public record class_2561(String string) {
    public String getString() {
        return string;
    }
}
