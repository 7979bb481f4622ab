// Stand-in for Minecraft's KeyBinding (class_304), not the game's class: counts presses of its key
// until they are polled. The game knows the bindings that were registered with it.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_304 {
    private static final Map<String, class_304> REGISTERED = new LinkedHashMap<>();
    private final String translationKey;
    private int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** Adds the binding to the game's controls. */
    public static class_304 register(class_304 binding) {
        REGISTERED.put(binding.translationKey, binding);
        return binding;
    }

    /** The player presses the key of a registered binding, binding a free key first when it has none. */
    public static boolean press(String translationKey) {
        class_304 binding = REGISTERED.get(translationKey);
        if (binding == null) return false;
        if (binding.code == -1) binding.code = 79; // the O key
        binding.timesPressed++;
        return true;
    }
}
