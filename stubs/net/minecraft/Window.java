// Stand-in for Minecraft's window: only its scaled width.
package net.minecraft;

public class Window {
    private final int scaledWidth;

    public Window(int scaledWidth) {
        this.scaledWidth = scaledWidth;
    }

    public int method_4486() {
        return scaledWidth;
    }
}
