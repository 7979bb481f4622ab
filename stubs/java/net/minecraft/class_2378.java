// Stand-in for Minecraft's Registry (class_2378), not the game's class: ids to entries, in
// registration order, and back.
package net.minecraft;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class class_2378<T> {
    private final Map<class_5321<T>, T> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.entries.put(new class_5321<>(id), entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public Set<Map.Entry<class_5321<T>, T>> method_29722() { return Collections.unmodifiableSet(entries.entrySet()); }

    /** The entry's id, or null when it is not registered. */
    public class_2960 method_10221(T entry) { return ids.get(entry); }

    /** The entry under that id, or null. */
    public T method_10223(class_2960 id) { return entries.get(new class_5321<T>(id)); }
}
