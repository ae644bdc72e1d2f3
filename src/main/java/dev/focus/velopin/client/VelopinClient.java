/*
 * Client entry point that registers two key bindings, restores the saved waypoint and hooks a tick
 * handler and a HUD renderer. On each tick, presses of the first key store the current position
 * through WaypointData and presses of the second clear it, each answered with a short message.
 * WaypointHud reads the same static state when drawing.
 */
package dev.focus.velopin.client;

import dev.focus.velopin.Velopin;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class VelopinClient implements ClientModInitializer {

    /**
     * Both key bindings share this category, built from the mod id and "main".
     */
    private static final class_304.class_11900 KEYBIND_CATEGORY = class_304.class_11900.method_74698(
            class_2960.method_60655(Velopin.MOD_ID, "main")
    );

    private static class_304 createWaypointKey;
    private static class_304 deleteWaypointKey;

    @Override
    public void onInitializeClient() {
        // Register keys, default to K and L
        // K=75, L=76
        createWaypointKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.velopin.create",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_K,
                KEYBIND_CATEGORY
        ));

        deleteWaypointKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.velopin.delete",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_L,
                KEYBIND_CATEGORY
        ));

        // Runs before the tick and HUD callbacks are registered, so a waypoint saved in an earlier
        // session is present from the first frame.
        WaypointData.load();

        ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);

        HudRenderCallback.EVENT.register(WaypointHud::render);
    }

    private void onClientTick(class_310 client) {
        // Every branch below dereferences field_1724, so nothing runs while it is null.
        if (client.field_1724 == null) return;

        // Looping until method_1436 returns false handles each press it reports within the tick,
        // not only the first.
        while (createWaypointKey.method_1436()) {
            double x = client.field_1724.method_23317();
            double y = client.field_1724.method_23318();
            double z = client.field_1724.method_23321();

            WaypointData.setWaypoint(x, y, z);

            // The § pairs are formatting codes; coordinates are floored, so x = -3.7 shows as -4
            // where a plain int cast would give -3.
            client.field_1724.method_7353(
                    class_2561.method_43470("§a[Velopin] §fWaypoint set at §e" +
                            (int) Math.floor(x) + " " + (int) Math.floor(y) + " " + (int) Math.floor(z)),
                    true
            );
        }

        while (deleteWaypointKey.method_1436()) {
            // Pressing delete with no waypoint only sends a gray notice and does not rewrite the
            // file.
            if (WaypointData.hasWaypoint()) {
                WaypointData.clearWaypoint();
                client.field_1724.method_7353(
                        class_2561.method_43470("§a[Velopin] §fWaypoint cleared"),
                        true
                );
            } else {
                client.field_1724.method_7353(
                        class_2561.method_43470("§a[Velopin] §7No waypoint to clear"),
                        true
                );
            }
        }
    }
}
