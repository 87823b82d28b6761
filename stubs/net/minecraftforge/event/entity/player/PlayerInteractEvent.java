// Stand-in for Forge 12.16: PlayerInteractEvent and its block click events (both cancelable). Not the game's code.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerInteractEvent extends Event {
	private final EntityPlayer player;
	private final EnumHand hand;
	private final ItemStack stack;
	private final BlockPos pos;
	private final EnumFacing face;
	private final Vec3d hitVec;

	public PlayerInteractEvent(EntityPlayer player, EnumHand hand, ItemStack stack, BlockPos pos, EnumFacing face, Vec3d hitVec) {
		this.player = player;
		this.hand = hand;
		this.stack = stack;
		this.pos = pos;
		this.face = face;
		this.hitVec = hitVec;
	}

	public EntityPlayer getEntityPlayer() { return player; }
	public World getWorld() { return player.field_70170_p; }
	public EnumHand getHand() { return hand; }
	public ItemStack getItemStack() { return stack; }
	public BlockPos getPos() { return pos; }
	public EnumFacing getFace() { return face; }
	/** The point hit, in world coordinates. */
	public Vec3d getHitVec() { return hitVec; }

	/** Digging starts on a block. */
	@Cancelable
	public static class LeftClickBlock extends PlayerInteractEvent {
		public LeftClickBlock(EntityPlayer player, BlockPos pos, EnumFacing face, Vec3d hitVec) {
			super(player, EnumHand.MAIN_HAND, player.func_184614_ca(), pos, face, hitVec);
		}
	}

	/** A block is right-clicked. */
	@Cancelable
	public static class RightClickBlock extends PlayerInteractEvent {
		public RightClickBlock(EntityPlayer player, EnumHand hand, ItemStack stack, BlockPos pos, EnumFacing face, Vec3d hitVec) {
			super(player, hand, stack, pos, face, hitVec);
		}
	}
}
