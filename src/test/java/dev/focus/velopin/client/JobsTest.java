/*
 * Drives the waypoint mod through Launcher.step commands and checks the action-bar messages, the
 * saved properties file and what each HUD frame draws. Launcher.start runs once for the whole
 * class against one temporary game directory, so the client, the player and the waypoint carry
 * over from test to test. For that reason reset runs before each test: it restores the player,
 * shows the HUD, moves to the origin and clears any waypoint.
 */
package dev.focus.velopin.client;

import static net.fabricmc.loader.Launcher.CLIENT;
import static net.fabricmc.loader.Launcher.PLAYER;
import static net.fabricmc.loader.Launcher.step;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import net.fabricmc.loader.Launcher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class JobsTest {

    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        Launcher.start(dir);
    }

    @BeforeEach
    void reset() {
        CLIENT.field_1724 = PLAYER;
        // The "hud" command toggles this flag, so it is set false here so that no test starts with
        // the HUD hidden.
        CLIENT.field_1690.field_1842 = false;
        step("at 0 64 0 0"); // also handles a press left waiting for the player
        WaypointData.clearWaypoint();
    }

    private static Path file() {
        return dir.resolve("config/velopin.properties");
    }

    private static Properties saved() throws IOException {
        Properties props = new Properties();
        try (InputStream in = Files.newInputStream(file())) {
            props.load(in);
        }
        return props;
    }

    @Test
    void setStoresTheExactPositionAndShowsItFloored() throws IOException {
        step("at -3.4 64.5 2 0");
        // The shown position is floored, not truncated: -3.4 becomes -4, while the stored x keeps
        // -3.4.
        assertEquals(List.of("action bar: §a[Velopin] §fWaypoint set at §e-4 64 2"), step("press K"));
        assertEquals(List.of(-3.4, 64.5, 2.0), List.of(WaypointData.getX(), WaypointData.getY(), WaypointData.getZ()));
        assertEquals("-3.4", saved().getProperty("x"));
    }

    @Test
    void clearEmptiesTheFileOrSaysThereIsNothingToClear() throws IOException {
        step("press K");
        assertEquals(List.of("action bar: §a[Velopin] §fWaypoint cleared"), step("press L"));
        // Properties is a Map, so this checks that the file holds exists=false and nothing else.
        assertEquals(Map.of("exists", "false"), saved());
        assertEquals(List.of("action bar: §a[Velopin] §7No waypoint to clear"), step("press L"));
    }

    @Test
    void loadBringsBackTheSavedWaypoint() throws IOException {
        Files.writeString(file(), "exists=true\nx=1.5\ny=-2\nz=3\n");
        WaypointData.load();
        assertEquals(List.of(1.5, -2.0, 3.0), List.of(WaypointData.getX(), WaypointData.getY(), WaypointData.getZ()));
    }

    @Test
    void guideDrawsArrowAndRoundedDistanceCentredNearTheTop() {
        WaypointData.setWaypoint(0, 64, 123.6);
        // The distance 123.6 rounds to 124. "↑ 124m" is 6 code points at 6 px each, so it is 36 px
        // wide. It is centred on 240 (half of 480), which puts x at 222. The box pads the text by
        // 4 px on each side (218 to 262) and by 3 px above and below the 9 px line (21 to 36).
        assertEquals(List.of("box 218 21 262 36 #80000000", "text \"↑ 124m\" 222 24 #ff55ff55"), step("at 0 64 0 0"));
    }

    @ParameterizedTest
    @CsvSource({
            "0, 0 64 50, ↑", "0, 0 30 50, ↓", "0, 0 64 -50, ↓", "0, 0 90 -50, ↑",
            "0, -50 64 0, →", "0, -50 90 0, ↗", "0, -50 38 0, ↘",
            "0, 50 64 0, ←", "0, 50 90 0, ↖", "0, 50 38 0, ↙",
            "-90, 50 64 0, ↑", "350, 0 64 50, ↑"
    })
    void arrowFollowsBearingYawAndSlope(String yaw, String waypoint, String arrow) {
        // Standing at the target first means "press K" stores the waypoint there.
        step("at " + waypoint + " 0");
        step("press K");
        // Element 1 is the text line, since the box comes first. Index 6 skips the text prefix and
        // the opening quote to reach the arrow.
        assertEquals(arrow, step("at 0 64 0 " + yaw).get(1).substring(6, 7));
    }

    @Test
    void nothingDrawnUnderTenBlocksWithTheHudHiddenOrWithoutPlayer() {
        WaypointData.setWaypoint(0, 64, 10);
        // Exactly 10 blocks still draws both the box and the text.
        assertEquals(2, step("at 0 64 0 0").size());
        assertEquals(List.of(), step("hud"));
        CLIENT.field_1724 = null;
        assertEquals(List.of(), step("hud"));
        CLIENT.field_1724 = PLAYER;
        // At 9.5 blocks, just under ten, nothing is drawn.
        assertEquals(List.of(), step("at 0 64 0.5 0"));
    }

    @Test
    void keysDoNothingWithoutPlayer() {
        CLIENT.field_1724 = null;
        assertEquals(List.of(), step("press K"));
        assertFalse(WaypointData.hasWaypoint());
    }

    @Test
    void loadLeavesNoWaypointForOtherThanTrueAnUnparsableNumberOrNoFile() throws IOException {
        // Upper-case TRUE is not taken as true. An unparsable y drops the whole waypoint, even
        // though x and z parse.
        for (String text : List.of("exists=TRUE\nx=1\n", "exists=true\nx=1\ny=oops\nz=3\n")) {
            Files.writeString(file(), text);
            WaypointData.load();
            assertFalse(WaypointData.hasWaypoint(), text);
        }
        Files.delete(file());
        WaypointData.load();
        assertFalse(WaypointData.hasWaypoint());
    }
}
