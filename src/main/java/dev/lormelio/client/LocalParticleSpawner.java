package dev.lormelio.client;

import dev.lormelio.core.particle.ParticleInfo;

import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

/**
 * Spawns a preview particle directly in the client world in front of the local player.
 *
 * <p>This uses the client-side particle manager, so the spawned particles are only ever
 * visible to the local client — nothing is written to the server world.</p>
 */
public final class LocalParticleSpawner {

    private LocalParticleSpawner() {
    }

    /**
     * Returns false for a null info or when asEffectOrNull yields null, without spawning anything.
     */
    public static boolean spawnInFront(ParticleInfo info, int count) {
        return info != null && spawnInFront(info.asEffectOrNull(), count);
    }

    public static boolean spawnInFront(class_2394 effect, int count) {
        class_310 mc = class_310.method_1551();
        class_638 world = mc.field_1687;
        class_746 player = mc.field_1724;
        if (world == null || player == null || effect == null) {
            return false;
        }
        class_243 origin = player.method_33571();                 // eye position
        class_243 look = player.method_5720();                    // look vector
        // Spawn centre is 2.5 times the look vector ahead of the eye position.
        class_243 spawnPos = origin.method_1019(look.method_1021(2.5D));

        // A count of zero or less spawns nothing and still returns true.
        for (int i = 0; i < count; i++) {
            // If the random value lies in [0, 1), each offset lies in [-0.3, 0.3); for example,
            // 0.9 gives 0.24.
            double ox = (world.method_8409().method_43058() - 0.5D) * 0.6D;
            double oy = (world.method_8409().method_43058() - 0.5D) * 0.6D;
            double oz = (world.method_8409().method_43058() - 0.5D) * 0.6D;
            try {
                mc.field_1713.method_3056(effect,
                        spawnPos.field_1352 + ox, spawnPos.field_1351 + oy, spawnPos.field_1350 + oz,
                        0.0D, 0.0D, 0.0D);
            } catch (Throwable t) {
                return false;
            }
        }
        return true;
    }
}
