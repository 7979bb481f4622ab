// Stand-in for Minecraft's SharedConstants (class_155), not the game's class: the stand-in game
// reports itself as 1.21.8.
package net.minecraft;

public final class class_155 {
    private static final class_6489 VERSION = () -> "1.21.8";

    private class_155() {}

    public static class_6489 method_16673() { return VERSION; }
}
