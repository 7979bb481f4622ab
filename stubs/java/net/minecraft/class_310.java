// Stand-in for Minecraft's client (class_310, MinecraftClient), not the game. It joins a world at
// start, with the player standing at 0.5 64 0.5 looking ahead (toward +z), and has a particle
// manager, a keyboard with the clipboard, the classpath's resources and a fixed scaled GUI size of
// 640 x 360 (a 1080p window at GUI scale 3).
package net.minecraft;

public final class class_310 {
    public static final int GUI_WIDTH = 640;
    public static final int GUI_HEIGHT = 360;
    private static class_310 instance;

    public final class_638 field_1687 = new class_638();
    public final class_746 field_1724 = new class_746(new class_243(0.5, 64, 0.5), 0f, 0f);
    public final class_702 field_1713 = new class_702(field_1687);
    public final class_309 field_1774 = new class_309();
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    private final class_3300 resourceManager = new class_3300();

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }

    public class_3300 method_1478() { return resourceManager; }

    /** Shows a screen, or the game for null. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, GUI_WIDTH, GUI_HEIGHT);
        System.out.println("[screen] " + (screen == null ? "game" : screen.title()));
    }

    /** One client tick: the open screen, then the world's particles. */
    public void tick() {
        if (field_1755 != null) field_1755.method_25393();
        field_1713.method_3057();
    }
}
