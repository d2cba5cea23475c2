// Stand-in for Minecraft's client boss bar (intermediary class_345).
package net.minecraft;

public record class_345(class_2561 name) {
    public class_2561 method_5414() {
        return name;
    }
}
