// Stand-in for Minecraft 1.9: a tile entity with an inventory (chest, hopper). Not the game's code.
package net.minecraft.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.world.ILockableContainer;

public abstract class TileEntityLockable extends TileEntity implements ILockableContainer {
	private final ItemStack[] slots;

	protected TileEntityLockable(int size) { slots = new ItemStack[size]; }

	public int func_70302_i_() { return slots.length; }
	public ItemStack func_70301_a(int slot) { return slots[slot]; }
	/** setInventorySlotContents; marks the tile dirty so comparators update */
	public void func_70299_a(int slot, ItemStack stack) { slots[slot] = stack; func_70296_d(); }
	public int func_70297_j_() { return 64; }
}
