// Stand-in for Minecraft's ParticleType (class_2396), not the game's class. A type without data
// is a class_2400; this one needs data, and its effect carries that data as SNBT text. Each type
// gives its particles a colour, white unless the stand-in game says otherwise.
package net.minecraft;

public class class_2396<T extends class_2394> {
    final int color;

    public class_2396(int color) { this.color = color; }

    /** An effect of a data-bearing type, holding the parsed SNBT compound as written. */
    public record Data(class_2396<?> type, String snbt) implements class_2394 {
        @Override public class_2396<?> method_10295() { return type; }
        @Override public String toString() { return snbt; }
    }
}
