// Stand-in for Minecraft's frame tick counter (class_9779): the mod reads nothing of it.
package net.minecraft;

public class class_9779 {
}
