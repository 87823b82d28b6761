// Stand-in for Minecraft 1.9: the item that places a block. Not the game's code.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item {
	protected final Block block;

	public ItemBlock(Block block) { this.block = block; }

	/** getBlock */
	public Block func_179223_d() { return block; }
	@Override public String getUnlocalizedName() { return block.getUnlocalizedName(); }

	/** Places the block in the clicked space if replaceable, else in front of the clicked face. */
	@Override public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		if (!world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)) pos = pos.func_177972_a(facing);
		if (stack.field_77994_a <= 0 || !player.func_175151_a(pos, facing, stack) || !world.func_175716_a(block, pos, false, facing, null, stack))
			return EnumActionResult.FAIL;
		IBlockState state = block.func_180642_a(world, pos, facing, hitX, hitY, hitZ, getMetadata(stack.func_77960_j()), player);
		// No place sound and no tile entity data from the stack, unlike the game.
		if (world.func_180501_a(pos, state, 3)) {
			IBlockState placed = world.func_180495_p(pos);
			if (placed.func_177230_c() == block) block.func_180633_a(world, pos, placed, player, stack);
			--stack.field_77994_a;
		}
		return EnumActionResult.SUCCESS;
	}
}
