// Stand-in for Minecraft's ParticleEffectArgumentType (class_2223), not the game's class. Reads a
// particle id (minecraft when the namespace is left out) from the registries; a data-bearing type
// takes an SNBT compound right after the id, checked for form only.
package net.minecraft;

import com.mojang.brigadier.StringReader;

public final class class_2223 {
    private final class_7157 access;
    private String text;
    private int pos;

    private class_2223(class_7157 access) { this.access = access; }

    public static class_2223 method_9417(class_7157 access) { return new class_2223(access); }

    public class_2394 method_9416(StringReader reader) {
        text = reader.getString();
        pos = reader.getCursor();
        int start = pos;
        while (pos < text.length() && "{ ".indexOf(text.charAt(pos)) < 0) pos++;
        class_2960 id = class_2960.method_60654(text.substring(start, pos));
        class_2396<?> type = access.registries.particleTypes.method_10223(id);
        if (type == null) throw error("Unknown particle: " + id);
        class_2394 effect;
        if (type instanceof class_2400 simple) {
            effect = simple;
        } else {
            if (!peek('{')) throw error("Expected '{' with the particle's data");
            int dataStart = pos;
            value();
            effect = new class_2396.Data(type, text.substring(dataStart, pos));
        }
        if (pos < text.length()) throw error("Unexpected text after the particle");
        reader.setCursor(pos);
        return effect;
    }

    private void value() {
        if (peek('{')) {
            pos++;
            if (!skip('}')) {
                do {
                    word();
                    expect(':');
                    value();
                } while (skip(','));
                expect('}');
            }
        } else if (peek('[')) {
            pos++;
            if (!skip(']')) {
                do value(); while (skip(','));
                expect(']');
            }
        } else {
            word();
        }
    }

    /** A quoted string, or a bare number or name. */
    private void word() {
        if (peek('"') || peek('\'')) {
            char quote = text.charAt(pos);
            int end = text.indexOf(quote, pos + 1);
            if (end < 0) throw error("Unclosed quoted string");
            pos = end + 1;
            return;
        }
        int start = pos;
        while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || "._+-".indexOf(text.charAt(pos)) >= 0)) pos++;
        if (pos == start) throw error("Expected a value");
    }

    private boolean peek(char c) {
        while (pos < text.length() && text.charAt(pos) == ' ') pos++;
        return pos < text.length() && text.charAt(pos) == c;
    }

    private boolean skip(char c) {
        if (!peek(c)) return false;
        pos++;
        return true;
    }

    private void expect(char c) {
        if (!skip(c)) throw error("Expected '" + c + "'");
    }

    private IllegalArgumentException error(String message) {
        return new IllegalArgumentException(message + " at position " + pos + ": " + text);
    }
}
