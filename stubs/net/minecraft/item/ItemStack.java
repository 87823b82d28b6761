// Stand-in for Minecraft 1.9: a stack of items (item, count, metadata). Not the game's code.
package net.minecraft.item;

import net.minecraft.block.Block;

public final class ItemStack {
	/** stackSize */
	public int field_77994_a;
	private final Item item;
	private final int meta;

	public ItemStack(Block block) { this(block, 1, 0); }
	public ItemStack(Block block, int count) { this(block, count, 0); }
	public ItemStack(Block block, int count, int meta) { this(Item.func_150898_a(block), count, meta); }
	public ItemStack(Item item) { this(item, 1, 0); }
	public ItemStack(Item item, int count) { this(item, count, 0); }
	/**
	 * A negative metadata is kept as given in this stub, while the game's stack clamps a negative
	 * damage to 0.
	 */
	public ItemStack(Item item, int count, int meta) { this.item = item; field_77994_a = count; this.meta = meta; }

	/** getItem */
	public Item func_77973_b() { return item; }
	/** getMetadata */
	public int func_77960_j() { return meta; }
	/** getMaxStackSize */
	public int func_77976_d() { return item.getItemStackLimit(); }
	/** copy */
	public ItemStack func_77946_l() { return new ItemStack(item, field_77994_a, meta); }

	@Override public String toString() { return field_77994_a + "x" + (item == null ? "null" : item.getUnlocalizedName()) + "@" + meta; }
}
