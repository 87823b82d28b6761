// Stand-in for Forge 12.16: ForgeHooks, the ray trace from an entity's eyes that the server uses for a player's aim.
// Not the game's code.
package net.minecraftforge.common;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

public class ForgeHooks {
	/** rayTraceEyeHitVec: where the entity's line of sight, length blocks long, first meets a block; null if nowhere. */
	public static Vec3d rayTraceEyeHitVec(EntityLivingBase entity, double length) {
		Vec3d eyes = new Vec3d(entity.field_70165_t, entity.field_70163_u + entity.func_70047_e(), entity.field_70161_v);
		RayTraceResult hit = entity.field_70170_p.func_72933_a(eyes, eyes.func_178787_e(entity.func_70040_Z().func_186678_a(length)));
		return hit == null ? null : hit.field_72307_f;
	}
}
