// Stand-in for Minecraft 1.9: a double (x, y, z) vector. Not the game's code.
package net.minecraft.util.math;

public class Vec3d {
	public final double field_72450_a, field_72448_b, field_72449_c;

	/**
	 * Keeps a negative zero as given; Minecraft's constructor turns -0.0 into 0.0, so printed
	 * vectors can differ.
	 */
	public Vec3d(double x, double y, double z) { field_72450_a = x; field_72448_b = y; field_72449_c = z; }
	public Vec3d(Vec3i v) { this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p()); }

	/** add */
	public Vec3d func_178787_e(Vec3d v) { return new Vec3d(field_72450_a + v.field_72450_a, field_72448_b + v.field_72448_b, field_72449_c + v.field_72449_c); }
	/** subtract */
	public Vec3d func_178788_d(Vec3d v) { return func_178787_e(v.func_186678_a(-1)); }
	/** scale */
	public Vec3d func_186678_a(double k) { return new Vec3d(field_72450_a * k, field_72448_b * k, field_72449_c * k); }

	/** squareDistanceTo */
	public double func_72436_e(Vec3d v) {
		double dx = v.field_72450_a - field_72450_a, dy = v.field_72448_b - field_72448_b, dz = v.field_72449_c - field_72449_c;
		return dx * dx + dy * dy + dz * dz;
	}

	@Override public String toString() { return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")"; }
}
