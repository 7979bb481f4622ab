package dev.lormelio;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

/**
 * Runs the stand-in client as the README's run command does, in its own JVM (so each run starts
 * the mod afresh, with its mixins applied), feeds it input lines and returns what it printed.
 */
final class StandInClient {
    private StandInClient() {}

    /** Runs with {@code config} (JSON, or null for none) as the game directory's config/lormelio.json. */
    static String run(Path gameDir, String config, String... lines) throws Exception {
        if (config != null) {
            Files.createDirectories(gameDir.resolve("config"));
            Files.writeString(gameDir.resolve("config/lormelio.json"), config);
        }
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-DgameDir=" + gameDir, "-Dfile.encoding=UTF-8", "-cp", System.getProperty("surefire.test.class.path"),
                "net.fabricmc.loader.impl.launch.Knot").redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write((String.join("\n", lines) + "\n").getBytes(UTF_8));
        }
        String out = new String(process.getInputStream().readAllBytes(), UTF_8);
        assertTrue(process.waitFor(60, TimeUnit.SECONDS), out);
        return out;
    }

    /** What the client printed after the input line {@code line} and before the next one. */
    static String after(String out, String line) {
        int start = out.indexOf("> " + line + "\n");
        assertTrue(start >= 0, out);
        int end = out.indexOf("\n> ", start + 1);
        return out.substring(start, end < 0 ? out.length() : end + 1);
    }
}
