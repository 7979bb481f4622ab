// Stand-in for Brigadier's Suggestion, not the library: one completion's text.
package com.mojang.brigadier.suggestion;

public final class Suggestion {
    private final String text;

    public Suggestion(String text) { this.text = text; }

    public String getText() { return text; }
}
