// Stand-in for Minecraft 1.9: what a ray hit (hit point in world coordinates). Not the game's code.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class RayTraceResult {
	public enum Type { MISS, BLOCK, ENTITY }

	public final Type field_72313_a;
	public final Vec3d field_72307_f;
	public final EnumFacing field_178784_b;
	private final BlockPos pos;

	public RayTraceResult(Type type, Vec3d hit, EnumFacing side, BlockPos pos) {
		field_72313_a = type; field_72307_f = hit; field_178784_b = side; this.pos = pos;
	}

	public RayTraceResult(Vec3d hit, EnumFacing side, BlockPos pos) { this(Type.BLOCK, hit, side, pos); }

	/** getBlockPos: null unless a block was hit. */
	public BlockPos func_178782_a() { return field_72313_a == Type.BLOCK ? pos : null; }

	@Override public String toString() { return field_72313_a + " " + pos + " " + field_178784_b + " " + field_72307_f; }
}
