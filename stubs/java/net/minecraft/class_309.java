// Stand-in for Minecraft's Keyboard (class_309), not the game's class: holds the clipboard.
package net.minecraft;

public final class class_309 {
    private String clipboard = "";

    public void method_1455(String text) { clipboard = text; }
    public String method_1460() { return clipboard; }
}
