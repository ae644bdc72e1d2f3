/*
 * Starts the mod in its own temporary directory with a waypoint already saved, then checks two
 * things: that keys 75 and 76 were registered under velopin:main, and that the first frame draws
 * the loaded waypoint.
 */
package dev.focus.velopin.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.Launcher;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

    @Test
    void startRegistersKeysAndDrawsTheSavedWaypointOnTheFirstFrame(@TempDir Path dir) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/velopin.properties"), "exists=true\nx=0\ny=0\nz=50\n");
        Launcher.start(dir);
        assertEquals(List.of("75 velopin:main", "76 velopin:main"),
                KeyBindingHelper.registered.stream().map(k -> k.keyCode + " " + k.category).toList());
        // "↑ 50m" is 5 code points, 30 px wide, so it is centred at 240 − 15 = 225.
        assertEquals("text \"↑ 50m\" 225 24 #ff55ff55", Launcher.step("at 0 0 0 0").get(1));
    }
}
