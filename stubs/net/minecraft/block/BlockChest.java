// Stand-in for Minecraft 1.9: a single chest holding a 27-slot inventory (no double chests). Not the game's code.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ILockableContainer;
import net.minecraft.world.World;

public class BlockChest extends Block implements ITileEntityProvider {
	public BlockChest() { super(Material.field_151575_d); }

	public TileEntity func_149915_a(World world, int meta) { return new TileEntityChest(); }
	@Override public boolean func_149740_M(IBlockState state) { return true; }
	@Override public boolean func_149662_c(IBlockState state) { return false; }
	@Override public boolean func_149686_d(IBlockState state) { return false; }

	/** getLockableContainer: the chest's inventory, null without one or when a solid block sits on the lid */
	public ILockableContainer func_180676_d(World world, BlockPos pos) {
		TileEntity te = world.func_175625_s(pos);
		BlockPos up = pos.func_177984_a();
		IBlockState above = world.func_180495_p(up);
		// No sitting ocelot is checked, unlike the game, which also counts one on the lid as
		// blocking.
		if (!(te instanceof TileEntityChest) || above.func_177230_c().isSideSolid(above, world, up, EnumFacing.DOWN)) return null;
		return (TileEntityChest) te;
	}
}
