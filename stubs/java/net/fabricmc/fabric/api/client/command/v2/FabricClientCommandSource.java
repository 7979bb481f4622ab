// Stand-in for Fabric API's FabricClientCommandSource, not the library: where a client command's
// messages go.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.class_2561;

public interface FabricClientCommandSource {
    void sendError(class_2561 message);
}
