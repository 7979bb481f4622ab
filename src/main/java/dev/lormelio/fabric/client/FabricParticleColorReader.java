package dev.lormelio.fabric.client;

import dev.lormelio.client.render.ParticleColorResolver;
import dev.lormelio.fabric.mixin.ParticleAccessor;
import dev.lormelio.fabric.mixin.ParticleManagerInvoker;

import net.minecraft.class_2394;
import net.minecraft.class_310;
import net.minecraft.class_703;

/**
 * Fabric-only: read a particle's color by instantiating the actual particle
 * through its factory and reading its {@code red/green/blue} values.
 * Returns 0 when no particle could be created.
 */
public final class FabricParticleColorReader implements ParticleColorResolver.ColorReader {

    @Override
    public int read(class_2394 effect) {
        try {
            class_310 mc = class_310.method_1551();
            // Every real result has alpha 0xFF, so 0 always means no color could be read.
            if (mc == null || mc.field_1687 == null) return 0;

            class_703 particle = ((ParticleManagerInvoker) mc.field_1713)
                    .lormelio$createParticle(effect, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
            if (particle == null) return 0;

            ParticleAccessor accessor = (ParticleAccessor) particle;
            int r = clampToByte(accessor.lormelio$getRed());
            int g = clampToByte(accessor.lormelio$getGreen());
            int b = clampToByte(accessor.lormelio$getBlue());
            // Packs opaque ARGB. For example, r=1.0, g=0.5, b=0.0 gives 0xFFFF8000.
            return 0xFF000000 | (r << 16) | (g << 8) | b;
        } catch (Throwable ignored) {
            // Modded factories may throw.
            return 0;
        }
    }

    private static int clampToByte(float v) {
        // Scales 0..1 to 0..255 and clamps values outside that range. For example, 1.2 gives 255
        // and -0.1 gives 0.
        int i = Math.round(v * 255f);
        return Math.max(0, Math.min(255, i));
    }
}
