// Stand-in for Minecraft 1.9: an axis-aligned box. Not the game's code.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class AxisAlignedBB {
	public final double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
		field_72340_a = Math.min(x1, x2); field_72338_b = Math.min(y1, y2); field_72339_c = Math.min(z1, z2);
		field_72336_d = Math.max(x1, x2); field_72337_e = Math.max(y1, y2); field_72334_f = Math.max(z1, z2);
	}

	/** offset by a block position */
	public AxisAlignedBB func_186670_a(BlockPos p) {
		int x = p.func_177958_n(), y = p.func_177956_o(), z = p.func_177952_p();
		return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	/** intersectsWith: the boxes overlap (touching faces do not count). */
	public boolean func_72326_a(AxisAlignedBB o) {
		return field_72340_a < o.field_72336_d && field_72336_d > o.field_72340_a && field_72338_b < o.field_72337_e
			&& field_72337_e > o.field_72338_b && field_72339_c < o.field_72334_f && field_72334_f > o.field_72339_c;
	}

	/** calculateIntercept: first face the segment a→b crosses, or null. The result's block position is 0,0,0. */
	public RayTraceResult func_72327_a(Vec3d a, Vec3d b) {
		double[] lo = {field_72340_a, field_72338_b, field_72339_c}, hi = {field_72336_d, field_72337_e, field_72334_f};
		double[] s = {a.field_72450_a, a.field_72448_b, a.field_72449_c};
		double[] d = {b.field_72450_a - s[0], b.field_72448_b - s[1], b.field_72449_c - s[2]};
		EnumFacing[] faces = {EnumFacing.WEST, EnumFacing.EAST, EnumFacing.DOWN, EnumFacing.UP, EnumFacing.NORTH, EnumFacing.SOUTH};
		EnumFacing side = null;
		double best = 2;
		for (int i = 0; i < 6; i++) {
			int ax = i / 2;
			// Only an exactly zero component skips an axis here; Minecraft's intermediate-point
			// helpers also skip a component whose square is below about 1e-7.
			if (d[ax] == 0) continue;
			double t = ((i % 2 == 0 ? lo[ax] : hi[ax]) - s[ax]) / d[ax];
			if (t < 0 || t > 1 || t >= best) continue;
			boolean inside = true;
			for (int o = 0; o < 3; o++) {
				double v = s[o] + d[o] * t;
				if (o != ax && (v < lo[o] || v > hi[o])) inside = false;
			}
			if (inside) { best = t; side = faces[i]; }
		}
		return side == null ? null : new RayTraceResult(new Vec3d(s[0] + d[0] * best, s[1] + d[1] * best, s[2] + d[2] * best), side, new BlockPos(0, 0, 0));
	}

	@Override public String toString() {
		return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
	}
}
