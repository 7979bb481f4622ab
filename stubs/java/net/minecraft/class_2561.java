// Stand-in for Minecraft's Text (class_2561), not the game's class: literal or translatable text.
// Translations come from every assets/<namespace>/lang/en_us.json of the client's resources.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class class_2561 {
    private static Map<String, String> translations;
    private final String text;
    private final boolean translatable;

    private class_2561(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static class_2561 method_43470(String literal) { return new class_2561(literal, false); }
    public static class_2561 method_43471(String key) { return new class_2561(key, true); }

    /** The text as shown; a key without a translation shows as itself. */
    @Override public String toString() { return translatable ? translations().getOrDefault(text, text) : text; }

    /**
     * Always loads en_us, once, on first use; the game follows the chosen language and reloads it
     * with the resources.
     */
    private static synchronized Map<String, String> translations() {
        if (translations == null) {
            translations = new HashMap<>();
            class_3300 resources = class_310.method_1551().method_1478();
            for (String namespace : resources.namespaces()) {
                resources.method_14486(class_2960.method_60655(namespace, "lang/en_us.json")).ifPresent(resource -> {
                    try (InputStream in = resource.method_14482()) {
                        translations.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                                new TypeToken<Map<String, String>>() {}.getType()));
                    } catch (Exception e) {
                        // A broken file throws here, where the game logs a warning and skips that
                        // file.
                        throw new IllegalStateException("Broken language file of " + namespace, e);
                    }
                });
            }
        }
        return translations;
    }
}
