// Stand-in for Minecraft's ParticleManager (class_702), not the game's class: creates particles
// from effects and keeps the world's live ones, ticking them until they die.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_702 {
    private final class_638 world;
    private final List<class_703> particles = new ArrayList<>();

    public class_702(class_638 world) { this.world = world; }

    private class_703 method_3055(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        return new class_703(world, effect, x, y, z, vx, vy, vz);
    }

    public void method_3056(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(method_3055(effect, x, y, z, vx, vy, vz));
    }

    public void method_3057() {
        particles.forEach(class_703::method_3070);
        particles.removeIf(p -> !p.method_3086());
    }

    /** The live particles, for the stand-in's {@code particles} line. */
    public List<class_703> particles() { return particles; }
}
