// Stand-in for Minecraft's ClientPlayerEntity (class_746), not the game's class: the local player,
// standing at a position and looking along a yaw and pitch in degrees.
package net.minecraft;

public final class class_746 {
    private final class_243 pos;
    private final float yaw;
    private final float pitch;

    public class_746(class_243 pos, float yaw, float pitch) {
        this.pos = pos;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /** Eye position, 1.62 blocks above the feet. */
    public class_243 method_33571() { return pos.method_1019(new class_243(0, 1.62, 0)); }

    /** Unit look vector; yaw 0 looks toward +z, positive pitch looks down. */
    public class_243 method_5720() {
        double p = Math.toRadians(pitch);
        double y = Math.toRadians(-yaw);
        return new class_243(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }
}
