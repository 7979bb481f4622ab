package dev.lormelio.fabric;

import dev.lormelio.platform.VersionAdapter;

import java.util.Optional;

import net.minecraft.class_155;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Fabric implementation of {@link VersionAdapter} for 1.21.6 to 1.21.8, where identifiers come
 * from {@code class_2960.method_60655} and particle ids from the particle registry.
 */
public final class FabricVersionAdapter implements VersionAdapter {

    @Override
    public class_2960 identifier(String namespace, String path) {
        return class_2960.method_60655(namespace, path);
    }

    @Override
    public Optional<class_2960> idOf(class_2396<?> particleType) {
        // The registry answers null for a type it does not hold.
        return Optional.ofNullable(class_7923.field_41180.method_10221(particleType));
    }

    @Override
    public String minecraftVersion() {
        return class_155.method_16673().method_48019();
    }
}
