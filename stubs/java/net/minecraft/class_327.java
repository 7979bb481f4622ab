// Stand-in for Minecraft's TextRenderer (class_327), not the game's class: a fixed-width font of
// 6 pixels a character, 9 high.
package net.minecraft;

public final class class_327 {
    public int method_1727(String text) { return text.length() * 6; }
}
