// Stand-in for Minecraft's Registries (class_7923), not the game's class. The stand-in game
// registers these vanilla particle types when the class loads.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_2396<?>> field_41180 = new class_2378<>();

    static {
        // Only part of the game's particle types; the game's types take no colour argument like
        // these.
        String[] simple = {"bubble", "cloud", "crit", "enchant", "end_rod", "explosion", "flame",
                "happy_villager", "heart", "lava", "note", "smoke", "soul_fire_flame"};
        for (String name : simple) {
            class_2378.method_10230(field_41180, class_2960.method_60655("minecraft", name), new class_2400(0xFFFFFF));
        }
        class_2378.method_10230(field_41180, class_2960.method_60655("minecraft", "portal"), new class_2400(0xCC66FF));
        String[] data = {"block", "block_marker", "dust", "dust_color_transition", "entity_effect",
                "falling_dust", "item", "sculk_charge", "shriek", "vibration"};
        for (String name : data) {
            class_2378.method_10230(field_41180, class_2960.method_60655("minecraft", name), new class_2396<>(0xFFFFFF));
        }
    }

    private class_7923() {}
}
