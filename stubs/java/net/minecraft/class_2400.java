// Stand-in for Minecraft's SimpleParticleType (class_2400), not the game's class: a type that
// needs no data and is its own effect.
package net.minecraft;

public final class class_2400 extends class_2396<class_2400> implements class_2394 {
    public class_2400(int color) { super(color); }

    @Override public class_2396<?> method_10295() { return this; }
}
