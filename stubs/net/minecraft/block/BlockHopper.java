// Stand-in for Minecraft 1.9: a hopper holding a 5-slot inventory (it moves no items). Not the game's code.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityHopper;
import net.minecraft.world.World;

public class BlockHopper extends Block implements ITileEntityProvider {
	public BlockHopper() { super(Material.field_151573_f); }

	public TileEntity func_149915_a(World world, int meta) { return new TileEntityHopper(); }
	@Override public boolean func_149740_M(IBlockState state) { return true; }
	@Override public boolean func_149662_c(IBlockState state) { return false; }
	@Override public boolean func_149686_d(IBlockState state) { return false; }
}
