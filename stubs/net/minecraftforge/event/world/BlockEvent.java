// Stand-in for Forge 12.16: BlockEvent and the block events the mod handles or raises. Not the game's code.
package net.minecraftforge.event.world;

import java.util.EnumSet;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BlockEvent extends Event {
	private final World world;
	private final BlockPos pos;
	private final IBlockState state;

	public BlockEvent(World world, BlockPos pos, IBlockState state) {
		this.world = world;
		this.pos = pos;
		this.state = state;
	}

	public World getWorld() { return world; }
	public BlockPos getPos() { return pos; }
	public IBlockState getState() { return state; }

	/** A player placed a block (server side); cancelling undoes the placement. */
	@Cancelable
	public static class PlaceEvent extends BlockEvent {
		private final EntityPlayer player;

		public PlaceEvent(IBlockState placed, EntityPlayer player, BlockPos pos) {
			super(player.field_70170_p, pos, placed);
			this.player = player;
		}

		public IBlockState getPlacedBlock() { return getState(); }
		public EntityPlayer getPlayer() { return player; }
	}

	/** A block is about to notify its neighbours; cancelling stops the notification. */
	@Cancelable
	public static class NeighborNotifyEvent extends BlockEvent {
		private final EnumSet<EnumFacing> sides;

		public NeighborNotifyEvent(World world, BlockPos pos, IBlockState state, EnumSet<EnumFacing> sides) {
			super(world, pos, state);
			this.sides = sides;
		}

		public EnumSet<EnumFacing> getNotifiedSides() { return sides; }
	}
}
