package dev.lormelio.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Mod-owned config (JSON, pretty-printed). A plain POJO serialized by Gson into
 * the platform config directory.
 *
 * Each field has its own default so the config file itself documents recommendations.
 */
public final class LormeLioConfig {

    /** Gates the particle browser (keybind and /lormelio command). */
    public boolean enableParticleBrowserScreen  = true;
    /** /particle suggestions. */
    public boolean enableCommandSuggestionsPreview = true;
    /** Off by default. */
    public boolean enableCommandBlockPreview    = false;
    /** Local test spawn of particles. */
    public boolean enableLocalTestSpawn         = true;
    /** Experimental GUI preview. Off by default. */
    public boolean enableExperimentalGuiPreview = false;

    // Preview settings
    public boolean enablePreview    = true;
    public int     previewSize      = 64;
    public int     previewFps       = 20;
    public int     particleLimit    = 2000;
    public boolean showModdedParticles = true;
    public boolean debugMode        = false;

    /** Favorited particle ids (namespace:path). */
    public List<String> favorites = new ArrayList<>();

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Starts as defaults so get() returns a usable object even if load() is never called or fails.
     */
    private static LormeLioConfig instance = new LormeLioConfig();
    /**
     * Null until load() runs, and save() does nothing while it is null.
     */
    private static Path file;

    private LormeLioConfig() {}

    public static LormeLioConfig get() { return instance; }

    /** Loads (or creates) the config file. Call once during mod init. */
    public static void load(Path configFile) {
        // Stored before reading so save() has a target even when the file does not exist yet; the
        // first launch then creates it.
        file = configFile;
        try {
            if (Files.exists(configFile)) {
                String json = Files.readString(configFile);
                // Gson builds the object through the no-arg constructor, so keys missing from the
                // file keep their field defaults.
                LormeLioConfig loaded = GSON.fromJson(json, LormeLioConfig.class);
                // An empty file parses to null, and the current defaults stay in place.
                if (loaded != null) {
                    instance = loaded;
                    // An explicit null in the JSON would leave the list null, and isFavorite and
                    // toggleFavorite need a list.
                    if (instance.favorites == null) instance.favorites = new ArrayList<>();
                }
            }
            save(); // write defaults/migrated fields back out
        } catch (Exception e) {
            // Bad/unreadable config: fall back to defaults, do not crash.
            instance = new LormeLioConfig();
        }
    }

    public static void save() {
        if (file == null) return;
        try {
            if (file.getParent() != null) Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(instance));
        } catch (Exception ignored) {
            // Non-fatal; settings just won't persist this time.
        }
    }

    public boolean isFavorite(String id) { return favorites.contains(id); }
    public void toggleFavorite(String id) {
        // remove returns false when the id was absent, so one call toggles it and never adds a
        // duplicate. Every toggle writes the file.
        if (!favorites.remove(id)) favorites.add(id);
        save();
    }
}
