// Stand-in for Minecraft 1.9: BlockColors, tint handlers per block. Not the game's code.
package net.minecraft.client.renderer.color;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockColors {
	/** Handlers by block, in registration order. */
	public final Map<Block, IBlockColor> handlers = new LinkedHashMap<>();

	public void func_186722_a(IBlockColor handler, Block... blocks) {
		for (Block b : blocks) handlers.put(b, handler);
	}

	/** colorMultiplier: the tint of the handler registered for the state's block, or -1. */
	public int func_186724_a(IBlockState state, IBlockAccess world, BlockPos pos, int tintIndex) {
		IBlockColor handler = handlers.get(state.func_177230_c());
		return handler == null ? -1 : handler.func_186720_a(state, world, pos, tintIndex);
	}
}
