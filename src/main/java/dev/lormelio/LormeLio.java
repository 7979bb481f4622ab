/*
 * Holds the mod's identifier and display name as shared string constants.
 */
package dev.lormelio;

/**
 * Shared mod identifier constants.
 */
public final class LormeLio {

    public static final String MOD_ID = "lormelio";
    public static final String MOD_NAME = "LormeLio";

    private LormeLio() {
    }
}
