// Stand-in for Minecraft 1.9: an item frame hanging in a block space, facing away from its wall. Not the game's code.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityItemFrame extends Entity {
	private final BlockPos hangingPos;
	private final EnumFacing facing;
	private ItemStack item;
	private int rotation;

	public EntityItemFrame(World world, BlockPos pos, EnumFacing facing) {
		super(world);
		hangingPos = pos;
		this.facing = facing;
		// Centred, with a full-block box. The game's frame sits thin against its wall.
		field_70165_t = pos.func_177958_n() + 0.5;
		field_70163_u = pos.func_177956_o() + 0.5;
		field_70161_v = pos.func_177952_p() + 0.5;
		field_70177_z = facing.func_176736_b() * 90;
	}

	@Override public EnumFacing func_174811_aO() { return facing; }
	/** the block space it hangs in */
	@Override public AxisAlignedBB func_174813_aQ() { return new AxisAlignedBB(0, 0, 0, 1, 1, 1).func_186670_a(hangingPos); }

	/** setDisplayedItem: a copy of one item; comparators are told */
	public void func_82334_a(ItemStack stack) {
		if (stack != null) { stack = stack.func_77946_l(); stack.field_77994_a = 1; }
		item = stack;
		rotation = 0;
		field_70170_p.updateComparatorOutputLevel(hangingPos);
	}
	/** setItemRotation (0-7); comparators are told */
	public void func_82336_g(int r) { rotation = r % 8; field_70170_p.updateComparatorOutputLevel(hangingPos); }
	/** getAnalogOutput: 0 if empty, else rotation + 1 */
	public int func_174866_q() { return item == null ? 0 : rotation % 8 + 1; }
}
