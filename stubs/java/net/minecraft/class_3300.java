// Stand-in for Minecraft's ResourceManager (class_3300), not the game's class: reads
// assets/<namespace>/<path> from the classpath, as the game's default resources.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

public final class class_3300 {

    public Optional<class_3298> method_14486(class_2960 id) {
        URL url = getClass().getClassLoader().getResource("assets/" + id.method_12836() + "/" + id.method_12832());
        return Optional.ofNullable(url).map(class_3298::new);
    }

    /** The namespaces under assets/ in the classpath's folders. */
    Set<String> namespaces() {
        Set<String> namespaces = new TreeSet<>();
        try {
            for (URL url : Collections.list(getClass().getClassLoader().getResources("assets"))) {
                // Only folders count, so namespaces inside jars are skipped, whereas the game's
                // resource manager lists those of every loaded pack.
                if (!"file".equals(url.getProtocol())) continue;
                try (Stream<Path> dirs = Files.list(Path.of(url.toURI()))) {
                    dirs.forEach(dir -> namespaces.add(dir.getFileName().toString()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return namespaces;
    }
}
