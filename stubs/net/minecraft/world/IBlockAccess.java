// Stand-in for Minecraft 1.9: read access to blocks and tile entities. Not the game's code.
package net.minecraft.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public interface IBlockAccess {
	/** getBlockState */
	IBlockState func_180495_p(BlockPos pos);
	/** getTileEntity */
	TileEntity func_175625_s(BlockPos pos);
}
