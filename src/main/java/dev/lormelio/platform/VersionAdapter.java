package dev.lormelio.platform;

import java.util.Optional;

import net.minecraft.class_2396;
import net.minecraft.class_2960;

/**
 * Version-varying identifier/string operations isolated behind one interface.
 */
public interface VersionAdapter {

    /** Creates an object identifier for the running Minecraft version's naming scheme. */
    class_2960 identifier(String namespace, String path);

    /** Returns a particle type's registry id, or empty if it isn't registered. */
    Optional<class_2960> idOf(class_2396<?> particleType);

    /** Returns the running Minecraft version string (e.g. {@code "1.20.4"}). */
    String minecraftVersion();
}
