/*
 * Runs shared setup: loads lormelio.json from the loader's config directory, falling back to
 * defaults on a bad file, then passes the Fabric registry provider and version adapter to
 * PlatformServices.bootstrap and logs completion.
 */
package dev.lormelio.fabric;

import dev.lormelio.LormeLio;
import dev.lormelio.config.LormeLioConfig;
import dev.lormelio.platform.PlatformServices;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fabric <b>common</b> entry point.
 *
 * <p>Client-only wiring lives in {@code LormeLioFabricClient}.
 */
public final class LormeLioFabric implements ModInitializer {

    /**
     * Named after LormeLio.MOD_NAME, which also prefixes the completion message.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(LormeLio.MOD_NAME);

    @Override
    public void onInitialize() {
        LormeLioConfig.load(FabricLoader.getInstance().getConfigDir().resolve("lormelio.json"));

        PlatformServices.bootstrap(
                new FabricParticleRegistryProvider(),
                new FabricVersionAdapter());

        LOGGER.info("[{}] common init complete (client-side utility mod)", LormeLio.MOD_NAME);
    }
}
