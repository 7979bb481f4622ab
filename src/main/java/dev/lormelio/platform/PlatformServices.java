package dev.lormelio.platform;

import dev.lormelio.core.particle.ParticleRegistryProvider;

/**
 * Thin service locator for the version layer: the shared code asks for particle-registry
 * lookups and version-correct object identifiers here. Must be filled through
 * {@link #bootstrap(ParticleRegistryProvider, VersionAdapter)} before use.
 */
public final class PlatformServices {

    private static ParticleRegistryProvider registry;
    private static VersionAdapter version;

    private PlatformServices() {}

    /**
     * No null checks: passing null leaves isReady() false and makes registry() and version()
     * throw.
     */
    public static void bootstrap(ParticleRegistryProvider registryProvider, VersionAdapter versionAdapter) {
        registry = registryProvider;
        version = versionAdapter;
    }

    /**
     * Lets callers check before calling registry() or version(), which throw IllegalStateException
     * until both are set.
     */
    public static boolean isReady() {
        return registry != null && version != null;
    }

    public static ParticleRegistryProvider registry() {
        requireReady();
        return registry;
    }

    public static VersionAdapter version() {
        requireReady();
        return version;
    }

    private static void requireReady() {
        if (registry == null || version == null) {
            throw new IllegalStateException("PlatformServices not bootstrapped \u2014 call bootstrap() during mod init.");
        }
    }
}
