/*
 * Draws a centered label with a direction arrow and distance near the top of the screen while a
 * waypoint exists at least 10 blocks away. render takes the offset from field_1724 to
 * WaypointData's coordinates, picks one of eight arrows from the bearing relative to facing and
 * the elevation, then draws a translucent box and green text.
 */
package dev.focus.velopin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public final class WaypointHud {

    private static final double HIDE_DISTANCE = 10.0;

    private static final String ARROW_UP       = "↑";
    private static final String ARROW_DOWN     = "↓";
    private static final String ARROW_LEFT     = "←";
    private static final String ARROW_RIGHT    = "→";
    private static final String ARROW_UP_LEFT  = "↖";
    private static final String ARROW_UP_RIGHT = "↗";
    private static final String ARROW_DOWN_LEFT = "↙";
    private static final String ARROW_DOWN_RIGHT = "↘";

    /**
     * Reused every frame; setLength(0) clears the previous label first.
     */
    private static final StringBuilder sb = new StringBuilder(32);

    private WaypointHud() { }

    public static void render(class_332 drawContext, class_9779 tickCounter) {
        if (!WaypointData.hasWaypoint()) return;

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1690.field_1842) return;

        double dx = WaypointData.getX() - client.field_1724.method_23317();
        double dy = WaypointData.getY() - client.field_1724.method_23318();
        double dz = WaypointData.getZ() - client.field_1724.method_23321();

        // Nếu <10 block (3D) thì ẩn
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Offsets 6, 0, 8 give exactly 10, which is not below the limit, so the label still shows.
        if (distance < HIDE_DISTANCE) return;

        String arrow = getDirectionArrow(client, dx, dy, dz);

        sb.setLength(0);
        // For example 122.6 becomes "→ 123m".
        sb.append(arrow).append(' ').append((int)Math.round(distance)).append('m');
        String text = sb.toString();

        class_327 textRenderer = client.field_1772;
        int textWidth = textRenderer.method_1727(text);

        int screenWidth = client.method_22683().method_4486();
        // Integer division: width 320 and text 41 give x = 139.
        int x = (screenWidth - textWidth) / 2;
        int y = 24;

        int bgColor = 0x80000000;
        int padding = 4;
        // The ±1 trims vertical padding to 3 while horizontal padding stays 4.
        drawContext.method_25294(
                x - padding,
                y - padding + 1,
                x + textWidth + padding,
                y + textRenderer.field_2000 + padding - 1,
                bgColor
        );

        int textColor = 0xFF55FF55; // Green
        drawContext.method_25303(textRenderer, text, x, y, textColor);
    }

    private static String getDirectionArrow(class_310 client, double dx, double dy, double dz) {
        //Thuật toán Yaw
        double angleToWaypoint = Math.toDegrees(Math.atan2(-dx, dz));
        // angleToWaypoint is 0 toward +z and 90 toward -x (dx = -10, dz = 0 gives 90); yaw is
        // reduced into [0, 360) for comparison.
        double playerYaw = client.field_1724.method_36454() % 360;
        if (playerYaw < 0) playerYaw += 360;

        // The difference can reach -540, so the loops bring it into [-180, 180]: angle -170 with
        // yaw 350 gives -520, then -160.
        double relativeAngle = angleToWaypoint - playerYaw;
        while (relativeAngle > 180) relativeAngle -= 360;
        while (relativeAngle < -180) relativeAngle += 360;

        double horizontalDist = Math.sqrt(dx * dx + dz * dz);
        double verticalAngle = Math.toDegrees(Math.atan2(dy, horizontalDist));
        // dy = 10 over 20 horizontal blocks is about 26.6 degrees, so up.
        boolean up = verticalAngle > 20;
        boolean down = verticalAngle < -20;

        // Positive relativeAngle selects the right-hand arrows; ahead, the level case shows ↑.
        if (relativeAngle >= -45 && relativeAngle <= 45) {
            return up ? ARROW_UP : (down ? ARROW_DOWN : ARROW_UP);
        }

        if (relativeAngle > 45 && relativeAngle <= 135) {
            return up ? ARROW_UP_RIGHT : (down ? ARROW_DOWN_RIGHT : ARROW_RIGHT);
        }

        if (relativeAngle < -45 && relativeAngle >= -135) {
            return up ? ARROW_UP_LEFT : (down ? ARROW_DOWN_LEFT : ARROW_LEFT);
        }

        // Beyond 135 degrees either way, the level case shows ↓.
        return up ? ARROW_UP : (down ? ARROW_DOWN : ARROW_DOWN);
    }
}
