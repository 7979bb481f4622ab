package dev.lormelio.core.command;

import java.util.Optional;

/**
 * Analyzes a partial {@code /particle} command line, as a chat line or a command block holds
 * it (the leading slash is optional), into the particle token typed so far.
 */
public final class ParticleCommandParser {

    private static final String COMMAND = "particle ";

    /**
     * Empty for null input and for any other command. The token ends at the first space after
     * the command name, and that space marks the name as finished.
     */
    public Optional<ParsedParticleCommand> parse(String input) {
        if (input == null) return Optional.empty();
        String line = input.startsWith("/") ? input.substring(1) : input;
        if (!line.startsWith(COMMAND)) return Optional.empty();
        String rest = line.substring(COMMAND.length());
        int space = rest.indexOf(' ');
        return Optional.of(space < 0
                ? new ParsedParticleCommand(rest, false)
                : new ParsedParticleCommand(rest.substring(0, space), true));
    }
}
