// Stand-in for Minecraft's CommandRegistryAccess (class_7157), not the game's class: the
// registries that command arguments are parsed against.
package net.minecraft;

public final class class_7157 {
    final class_5455 registries;

    private class_7157(class_5455 registries) { this.registries = registries; }

    public static class_7157 method_46722(class_5455 registries, class_7699 features) {
        return new class_7157(registries);
    }
}
