// Stand-in for Forge 12.16: ForgeEventFactory, posts the events the world raises. Not the game's code.
package net.minecraftforge.event;

import java.util.EnumSet;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class ForgeEventFactory {
	public static BlockEvent.NeighborNotifyEvent onNeighborNotify(World world, BlockPos pos, IBlockState state, EnumSet<EnumFacing> sides) {
		BlockEvent.NeighborNotifyEvent event = new BlockEvent.NeighborNotifyEvent(world, pos, state, sides);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}
}
