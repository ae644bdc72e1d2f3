// Stand-in for Minecraft's client player: position, yaw, and the messages shown to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class Player {
    public double x, y, z;
    public float yaw;
    public final List<String> messages = new ArrayList<>();

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }

    public void method_7353(class_2561 message, boolean actionBar) {
        messages.add((actionBar ? "action bar: " : "chat: ") + message);
    }
}
