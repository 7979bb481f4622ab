// Stand-in for Minecraft's InputUtil (class_3675), not the game's class: only the input types.
package net.minecraft;

public final class class_3675 {
    private class_3675() {}

    /** KEYSYM, SCANCODE, MOUSE. */
    public enum class_307 { field_1668, field_1671, field_1672 }
}
