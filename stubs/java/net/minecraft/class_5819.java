// Stand-in for Minecraft's Random (class_5819), not the game's class.
package net.minecraft;

import java.util.Random;

public final class class_5819 {
    private final Random random = new Random();

    public double method_43058() { return random.nextDouble(); }
}
