/*
 * Wraps one registered particle id and type. At construction it works out once whether the type is
 * a class_2400, which category follows from that, and a readable display name; the other accessors
 * read the stored id or type on demand. Instances come only from of(), and category is only ever
 * SIMPLE or REQUIRES_DATA, never UNKNOWN.
 */
package dev.lormelio.core.particle;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2400;
import net.minecraft.class_2960;

/**
 * Immutable snapshot describing a single particle type.
 */
public final class ParticleInfo {

    private final class_2960 id;
    private final class_2396<?> type;
    private final boolean simple;
    private final ParticleCategory category;
    private final String displayName;

    private ParticleInfo(class_2960 id, class_2396<?> type) {
        this.id       = id;
        this.type     = type;
        this.simple   = type instanceof class_2400;
        this.category = simple ? ParticleCategory.SIMPLE : ParticleCategory.REQUIRES_DATA;
        this.displayName = prettify(id.method_12832());
    }

    public static ParticleInfo of(class_2960 id, class_2396<?> type) {
        return new ParticleInfo(id, type);
    }

    // --- accessors ---

    public class_2960 id()            { return id; }
    public String namespace()         { return id.method_12836(); }
    public String path()              { return id.method_12832(); }
    public class_2396<?> type()       { return type; }
    public boolean isSimple()         { return simple; }
    public ParticleCategory category(){ return category; }
    public String displayName()       { return displayName; }
    public boolean isVanilla()        { return "minecraft".equals(id.method_12836()); }
    public boolean isModded()         { return !isVanilla(); }

    /**
     * Tests class_2394 separately from isSimple, so a type may be testable whether or not it needs
     * data; asEffectOrNull applies the same test.
     */
    public boolean canTestLocally() {
        return type instanceof class_2394;
    }

    public class_2394 asEffectOrNull() {
        return type instanceof class_2394 p ? p : null;
    }

    // --- helpers ---

    private static String prettify(String path) {
        // Splits on underscores and capitalizes each non-empty piece, so dust_color_transition
        // becomes Dust Color Transition; a path like __ yields no pieces and is returned
        // unchanged.
        String[] parts = path.split("_");
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.length() == 0 ? path : sb.toString();
    }
}
