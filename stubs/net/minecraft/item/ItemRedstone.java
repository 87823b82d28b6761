// Stand-in for Minecraft 1.9: redstone dust, which places vanilla redstone wire. Not the game's code.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemRedstone extends Item {
	@Override public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		BlockPos p = world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos) ? pos : pos.func_177972_a(facing);
		if (!player.func_175151_a(p, facing, stack) || !world.func_175716_a(world.func_180495_p(p).func_177230_c(), p, false, facing, null, stack)
				|| !Blocks.field_150488_af.func_176196_c(world, p))
			return EnumActionResult.FAIL;
		world.func_175656_a(p, Blocks.field_150488_af.func_176223_P());
		--stack.field_77994_a;
		return EnumActionResult.SUCCESS;
	}
}
