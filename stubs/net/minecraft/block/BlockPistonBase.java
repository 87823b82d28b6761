// Stand-in for Minecraft 1.9: the piston block; only its placement facing rule is used. Not the game's code.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public class BlockPistonBase extends BlockDirectional {
	protected BlockPistonBase() { super(Material.field_151576_e); }

	/** getFacingFromEntity: up or down when the placer stands close above or below, else facing the placer */
	public static EnumFacing func_185647_a(BlockPos pos, EntityLivingBase placer) {
		if (Math.abs(placer.field_70165_t - pos.func_177958_n()) < 2 && Math.abs(placer.field_70161_v - pos.func_177952_p()) < 2) {
			double eye = placer.field_70163_u + placer.func_70047_e();
			if (eye - pos.func_177956_o() > 2) return EnumFacing.UP;
			if (pos.func_177956_o() - eye > 0) return EnumFacing.DOWN;
		}
		return placer.func_174811_aO().func_176734_d();
	}
}
