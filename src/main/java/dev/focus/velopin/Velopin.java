/*
 * Holds the mod identifier used as the key binding namespace.
 */
package dev.focus.velopin;

public final class Velopin {
	public static final String MOD_ID = "velopin";
}
