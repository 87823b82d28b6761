// Stand-in for Minecraft 1.9: the redstone torch, lit (power 15 except toward its support) or unlit. It does not
// switch itself. Not the game's code.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockRedstoneTorch extends BlockTorch {
	private final boolean lit;

	public BlockRedstoneTorch(boolean lit) { this.lit = lit; }

	@Override public boolean func_149744_f(IBlockState state) { return true; }
	@Override public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
		return lit && state.func_177229_b(field_176596_a) != side ? 15 : 0;
	}
	@Override public int func_176211_b(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
		return side == EnumFacing.DOWN ? func_180656_a(state, world, pos, side) : 0;
	}
	@Override public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Item.func_150898_a(Blocks.field_150429_aA); }
}
