// Stand-in for Minecraft's GameVersion (class_6489), not the game's class.
package net.minecraft;

public interface class_6489 {
    String method_48019();
}
