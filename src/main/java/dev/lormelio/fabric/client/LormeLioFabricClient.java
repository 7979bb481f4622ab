/*
 * Client entry point; Fabric calls onInitializeClient, which delegates all client setup to
 * FabricClientHooks.register.
 */
package dev.lormelio.fabric.client;

import net.fabricmc.api.ClientModInitializer;

/**
 * Fabric <b>client</b> entry point.
 */
public final class LormeLioFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        FabricClientHooks.register();
    }
}
