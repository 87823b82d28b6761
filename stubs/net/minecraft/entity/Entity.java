// Stand-in for Minecraft 1.9: an entity (position, rotation, box). Entities do not move or tick here. Not the game's code.
package net.minecraft.entity;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class Entity {
	/** worldObj */
	public World field_70170_p;
	/** posX, posY, posZ */
	public double field_70165_t, field_70163_u, field_70161_v;
	/** rotationYaw, rotationPitch (90 looks straight down) */
	public float field_70177_z, field_70125_A;
	public float width = 0.6F, height = 1.8F;

	public Entity(World world) { field_70170_p = world; }

	/** getEyeHeight */
	public float func_70047_e() { return height * 0.85F; }

	/** getLookVec: the unit vector of yaw and pitch */
	public Vec3d func_70040_Z() {
		double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A);
		return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	/** getEntityBoundingBox: width x height around the feet */
	public AxisAlignedBB func_174813_aQ() {
		// Rebuilt from the position on every call. The game keeps a stored box that ignores direct
		// position writes.
		double w = width / 2;
		return new AxisAlignedBB(field_70165_t - w, field_70163_u, field_70161_v - w, field_70165_t + w, field_70163_u + height, field_70161_v + w);
	}

	/** getHorizontalFacing: yaw 0 south, 90 west, 180 north, 270 east */
	public EnumFacing func_174811_aO() { return EnumFacing.func_176731_b((int) Math.floor(field_70177_z * 4.0 / 360.0 + 0.5) & 3); }
}
