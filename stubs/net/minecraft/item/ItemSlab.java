// Stand-in for Minecraft 1.9: the item of a half slab; its damage is the slab variant. Not the game's code.
package net.minecraft.item;

import net.minecraft.block.Block;

/**
 * Never merges into a double slab, unlike the game's slab item.
 */
public class ItemSlab extends ItemBlock {
	public ItemSlab(Block slab) { super(slab); }

	@Override public int getMetadata(int damage) { return damage; }
}
