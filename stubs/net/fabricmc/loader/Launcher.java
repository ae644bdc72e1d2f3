// Stand-in for the host's start (Minecraft with Fabric Loader): starts the mod, then plays commands from standard input.
package net.fabricmc.loader;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.Player;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class Launcher {
    public static final Player PLAYER = new Player();
    public static final class_310 CLIENT = new class_310(PLAYER, 480);

    /** Usage: Launcher [game directory, default "run"]; commands "at X Y Z YAW", "press KEY" and "hud", one a line. */
    public static void main(String[] args) throws Exception {
        start(Path.of(args.length > 0 ? args[0] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            step(line).forEach(System.out::println);
        }
    }

    /** Sets the game directory, then creates the mod's "client" entrypoint and calls it, as the loader does. */
    public static void start(Path gameDir) throws Exception {
        FabricLoader.gameDir = gameDir;
        String metadata;
        try (InputStream in = Launcher.class.getResourceAsStream("/fabric.mod.json")) {
            metadata = new String(in.readAllBytes(), UTF_8);
        }
        Matcher client = Pattern.compile("\"client\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(metadata);
        if (!client.find()) throw new IllegalStateException("fabric.mod.json names no client entrypoint");
        ((ClientModInitializer) Class.forName(client.group(1)).getDeclaredConstructor().newInstance()).onInitializeClient();
    }

    /** Plays one command, one client tick and one HUD frame; returns the messages shown and what the frame drew. */
    public static List<String> step(String line) {
        List<String> out = new ArrayList<>();
        String[] word = line.trim().split("\\s+");
        switch (word[0]) {
            case "at" -> {
                PLAYER.x = Double.parseDouble(word[1]);
                PLAYER.y = Double.parseDouble(word[2]);
                PLAYER.z = Double.parseDouble(word[3]);
                PLAYER.yaw = Float.parseFloat(word[4]);
            }
            // GLFW's code for a letter or digit is its upper-case character code.
            case "press" -> {
                for (class_304 key : KeyBindingHelper.registered) {
                    if (key.keyCode == word[1].toUpperCase().charAt(0)) key.press();
                }
            }
            case "hud" -> CLIENT.field_1690.field_1842 = !CLIENT.field_1690.field_1842;
            default -> out.add("unknown command: " + line);
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(CLIENT);
        class_332 frame = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(frame, new class_9779());
        out.addAll(PLAYER.messages);
        PLAYER.messages.clear();
        out.addAll(frame.drawn);
        return out;
    }
}
