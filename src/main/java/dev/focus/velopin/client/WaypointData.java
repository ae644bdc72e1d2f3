/*
 * Keeps one waypoint in static fields and rewrites a properties file in the loader's config
 * directory on every set or clear. load is meant to run once at startup, and the x, y and z keys
 * are written only while exists is true.
 */
package dev.focus.velopin.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public final class WaypointData {

    private static final String CONFIG_FILE = "velopin.properties";

    /**
     * Volatile so a reader on another thread sees fresh values; exists says whether the
     * coordinates mean anything.
     */
    private static volatile boolean exists = false;
    private static volatile double wpX = 0, wpY = 0, wpZ = 0;

    private WaypointData() {}

    public static boolean hasWaypoint() {
        return exists;
    }

    public static double getX() { return wpX; }
    public static double getY() { return wpY; }
    public static double getZ() { return wpZ; }

    public static void setWaypoint(double x, double y, double z) {
        wpX = x;
        wpY = y;
        wpZ = z;
        // exists is written last, so a reader that sees true also sees the new coordinates.
        exists = true;
        save();
    }

    public static void clearWaypoint() {
        exists = false;
        wpX = 0;
        wpY = 0;
        wpZ = 0;
        save();
    }

    public static void load() {
        Path configPath = getConfigPath();

        if (!Files.exists(configPath)) {
            return;
        }

        Properties props = new Properties();
        try (InputStream in = Files.newInputStream(configPath)) {
            props.load(in);

            String existsStr = props.getProperty("exists", "false");
            // Only the exact lowercase "true" restores a waypoint; any other value leaves the
            // defaults.
            if (existsStr.equals("true")) {
                wpX = Double.parseDouble(props.getProperty("x", "0"));
                wpY = Double.parseDouble(props.getProperty("y", "0"));
                wpZ = Double.parseDouble(props.getProperty("z", "0"));
                exists = true;
            }
        } catch (IOException | NumberFormatException ignored) {
            // Config lỗi/hỏng -> reset default
            exists = false;
        }
    }

    private static void save() {
        Path configPath = getConfigPath();

        Properties props = new Properties();
        // Coordinates go out through String.valueOf, which Double.parseDouble reads back to the
        // same double.
        props.setProperty("exists", String.valueOf(exists));

        if (exists) {
            props.setProperty("x", String.valueOf(wpX));
            props.setProperty("y", String.valueOf(wpY));
            props.setProperty("z", String.valueOf(wpZ));
        }

        try {
            // Creates the config directory if absent; an IOException is swallowed, so memory keeps
            // the change while the file may keep older data.
            Files.createDirectories(configPath.getParent());
            try (OutputStream out = Files.newOutputStream(configPath)) {
                props.store(out, "Velopin Waypoint Data");
            }
        } catch (IOException ignored) {
        }
    }

    private static Path getConfigPath() {
        return FabricLoader.getInstance().getConfigDir().resolve(CONFIG_FILE);
    }
}
