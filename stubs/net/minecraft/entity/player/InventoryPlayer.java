// Stand-in for Minecraft 1.9: a player's 36 main slots, slots 0-8 being the hotbar. Not the game's code.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
	/** mainInventory */
	public final ItemStack[] field_70462_a = new ItemStack[36];
	/** currentItem: the selected hotbar slot */
	public int field_70461_c;

	/** getCurrentItem */
	public ItemStack func_70448_g() { return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a[field_70461_c] : null; }
}
