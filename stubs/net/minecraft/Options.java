// Stand-in for Minecraft's game options: only whether the HUD is hidden (F1).
package net.minecraft;

public class Options {
    public boolean field_1842;
}
