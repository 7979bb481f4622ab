// Stand-in for Minecraft's ClientWorld (class_638), not the game's class: the joined world, with
// its registries, features and random.
package net.minecraft;

public final class class_638 {
    private final class_5455 registries = new class_5455(class_7923.field_41180);
    private final class_7699 features = new class_7699();
    private final class_5819 random = new class_5819();

    public class_5455 method_30349() { return registries; }
    public class_7699 method_45162() { return features; }
    public class_5819 method_8409() { return random; }
}
