// Stand-in for Minecraft 1.9: an inventory of item slots (null = empty slot). Not the game's code.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
	/** getSizeInventory */
	int func_70302_i_();
	/** getStackInSlot */
	ItemStack func_70301_a(int slot);
	/** setInventorySlotContents */
	void func_70299_a(int slot, ItemStack stack);
	/** getInventoryStackLimit */
	int func_70297_j_();
}
