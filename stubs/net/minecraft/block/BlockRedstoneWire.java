// Stand-in for Minecraft 1.9: vanilla redstone dust (POWER 0-15, meta = POWER). Its power is kept as placed, not
// recomputed. Not the game's code.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockRedstoneWire extends Block {
	/** POWER */
	public static final PropertyInteger field_176351_O = PropertyInteger.func_177719_a("power", 0, 15);

	public BlockRedstoneWire() {
		super(Material.field_151594_q);
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176351_O, 0));
	}

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176351_O); }
	@Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176351_O, meta & 15); }
	@Override public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176351_O); }
	@Override public boolean func_149662_c(IBlockState state) { return false; }
	@Override public boolean func_149686_d(IBlockState state) { return false; }
	/** needs a solid top below */
	@Override public boolean func_176196_c(World world, BlockPos pos) { return world.func_180495_p(pos.func_177977_b()).func_185896_q(); }
	@Override public boolean func_149744_f(IBlockState state) { return true; }
	/**
	 * In this stub every side but DOWN gets the stored power; the game's wire gives it upward
	 * always, but to a horizontal side only when it runs toward that side or is a lone dot.
	 */
	@Override public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
		return side == EnumFacing.DOWN ? 0 : state.func_177229_b(field_176351_O);
	}
	@Override public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Items.field_151137_ax; }
}
