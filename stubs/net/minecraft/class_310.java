// Stand-in for Minecraft's client (class_310): the player, the options, the text renderer and the window.
package net.minecraft;

public class class_310 {
    private static class_310 running;

    public Player field_1724;
    public final Options field_1690 = new Options();
    public final class_327 field_1772 = new class_327();
    private final Window window;

    public class_310(Player player, int scaledWidth) {
        field_1724 = player;
        window = new Window(scaledWidth);
        running = this;
    }

    public static class_310 method_1551() {
        return running;
    }

    public Window method_22683() {
        return window;
    }
}
