// Stand-in for Minecraft's DynamicRegistryManager (class_5455), not the game's class: the
// registries a world was joined with; here only the particle types.
package net.minecraft;

public final class class_5455 {
    final class_2378<class_2396<?>> particleTypes;

    public class_5455(class_2378<class_2396<?>> particleTypes) { this.particleTypes = particleTypes; }
}
