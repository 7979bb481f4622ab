// Stand-in for the Minecraft client's main class, not the game. It starts the client, runs the
// mods' entry points as Fabric does, joins the world (which registers the client commands), then
// takes the player's input, one line at a time from standard input, until it ends.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_408;
import net.minecraft.class_437;
import net.minecraft.class_463;
import net.minecraft.class_7157;
import net.minecraft.class_7923;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class Main {
    private Main() {}

    public static void main(String[] args) throws IOException {
        class_310 client = new class_310();
        // The particle type of another installed mod.
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("sparkle", "glimmer"), new class_2400(0x66CCFF));
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);

        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher,
                class_7157.method_46722(client.field_1687.method_30349(), client.field_1687.method_45162()));
        // Feedback is printed with a [chat] prefix; in the game, the client command source adds it
        // to the chat HUD.
        FabricClientCommandSource source = message -> System.out.println("[chat] " + message);
        System.out.println("Joined the world; GUI " + class_310.GUI_WIDTH + "x" + class_310.GUI_HEIGHT + ". Waiting for input.");

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        int mouseX = 0;
        int mouseY = 0;
        for (String line; (line = in.readLine()) != null; ) {
            String input = line.trim();
            String[] words = input.split(" +");
            // What follows the first word, spaces kept, for "type", "chat" and "press".
            String rest = input.indexOf(' ') < 0 ? "" : input.substring(input.indexOf(' ') + 1);
            class_437 screen = client.field_1755;
            System.out.println("> " + line);
            try {
                switch (words[0]) {
                    case "press" -> {
                        if (!class_304.press(rest)) System.out.println("No key binding " + rest);
                    }
                    case "tick" -> {
                        // Ticks run only when asked here; the game ticks on its own, twenty times
                        // a second.
                        for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                            client.tick();
                            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                        }
                    }
                    case "click", "scroll" -> {
                        mouseX = Integer.parseInt(words[1]);
                        mouseY = Integer.parseInt(words[2]);
                        if (screen == null) System.out.println("No screen is open");
                        else if (words[0].equals("click")) screen.method_25402(mouseX, mouseY, 0);
                        else screen.method_25401(mouseX, mouseY, 0, Double.parseDouble(words[3]));
                    }
                    case "type" -> {
                        if (screen != null) rest.chars().forEach(c -> screen.charTyped((char) c));
                    }
                    case "clear" -> {
                        class_342 field = screen == null ? null : screen.focusedTextField();
                        if (field != null) field.method_1852("");
                    }
                    case "esc" -> {
                        if (screen != null) screen.keyPressed(256);
                    }
                    // Screens draw only on a render line, as text on standard output; the game
                    // redraws every frame.
                    case "render" -> {
                        if (screen == null) System.out.println("In game, no screen");
                        else screen.method_25394(new class_332(System.out), mouseX, mouseY, 0f);
                    }
                    case "clipboard" -> System.out.println("[clipboard] " + client.field_1774.method_1460());
                    case "particles" -> {
                        System.out.println(client.field_1713.particles().size() + " particles");
                        client.field_1713.particles().forEach(System.out::println);
                    }
                    case "chat" -> client.method_1507(new class_408(rest));
                    case "commandblock" -> client.method_1507(new class_463());
                    default -> {
                        // Every slash command runs on the client dispatcher, as no server exists
                        // here; in the game with Fabric API, a command the client does not know
                        // goes to the server.
                        if (line.startsWith("/")) dispatcher.execute(line.substring(1).trim(), source);
                        else if (!line.isBlank()) System.out.println("Unknown input: " + line);
                    }
                }
            } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
                System.out.println(line.startsWith("/") ? "[chat] " + e.getMessage() : "Bad input: " + line);
            }
        }
    }
}
