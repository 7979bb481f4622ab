package dev.lormelio.core.command;

import dev.lormelio.core.particle.ParticleDataHints;
import dev.lormelio.core.particle.ParticleInfo;

/**
 * Assembles a {@code /particle} command line from a particle, its
 * parameters, position offset, motion, count and mode.
 *
 * <p>Vanilla syntax:
 * <pre>/particle &lt;particle&gt; [parameters] &lt;x y z&gt; &lt;dx dy dz&gt; &lt;speed&gt; &lt;count&gt; [force|normal]</pre>
 */
public final class ParticleCommandBuilder {

    /**
     * These defaults already give a full command: one block up, no spread, zero speed, one
     * particle, normal mode.
     */
    private String position    = "~ ~1 ~";
    private String delta       = "0 0 0";
    private String speed       = "0";
    private int    count       = 1;
    private String displayMode = "normal";
    private String parameters  = "";

    public ParticleCommandBuilder position(String v)   { position = v; return this; }
    public ParticleCommandBuilder delta(String v)      { delta = v; return this; }
    public ParticleCommandBuilder speed(String v)      { speed = v; return this; }
    public ParticleCommandBuilder count(int v)         { count = v; return this; }
    public ParticleCommandBuilder displayMode(String v){ displayMode = v; return this; }
    /** Supply raw NBT parameters, e.g. {@code {color:[1.0,0.0,0.0]}}. Empty = none. */
    public ParticleCommandBuilder parameters(String v) { parameters = v == null ? "" : v; return this; }

    /**
     * Builds the command. Required parameters are inserted automatically, using
     * the supplied parameters if any or built-in defaults from
     * {@link ParticleDataHints} otherwise.
     */
    public String build(ParticleInfo info) {
        // For dust with no parameters, the output is /particle, then the id with
        // {color:[1.0,0.0,0.0],scale:1.0} attached, then ~ ~1 ~ 0 0 0 0 1 normal.
        StringBuilder sb = new StringBuilder("/particle ").append(info.id());

        String params = parameters;
        // Caller-supplied parameters are used as given, even for simple particles.
        if (!info.isSimple() && params.isEmpty()) {
            // Auto-insert the type's required NBT defaults.
            String def = ParticleDataHints.paramsFor(info.path());
            // Data-bearing types with no built-in hint get a visible placeholder that the user has
            // to replace.
            params = def.isEmpty() ? "{<data>}" : def;
        }
        if (!params.isEmpty()) {
            // A brace block attaches directly to the particle id; anything else is space-separated.
            sb.append(params.startsWith("{") ? "" : " ").append(params);
        }

        sb.append(' ').append(position)
          .append(' ').append(delta)
          .append(' ').append(speed)
          .append(' ').append(count)
          .append(' ').append(displayMode);
        return sb.toString();
    }
}
