// Stand-in for Minecraft 1.9: small maths helpers. Not the game's code.
package net.minecraft.util.math;

public class MathHelper {
	/** clamp_int */
	public static int func_76125_a(int v, int min, int max) { return v < min ? min : v > max ? max : v; }
	/** floor_float */
	public static int func_76141_d(float v) { return (int) Math.floor(v); }
	/** floor_double */
	public static int func_76128_c(double v) { return (int) Math.floor(v); }
}
