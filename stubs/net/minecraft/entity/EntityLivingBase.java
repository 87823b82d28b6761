// Stand-in for Minecraft 1.9: a living entity holding items in its two hands. Not the game's code.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
	private final ItemStack[] hands = new ItemStack[2];

	public EntityLivingBase(World world) { super(world); }

	/** getHeldItem */
	public ItemStack func_184586_b(EnumHand hand) { return hands[hand.ordinal()]; }
	/** setHeldItem */
	public void func_184611_a(EnumHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
	/** getHeldItemMainhand */
	public ItemStack func_184614_ca() { return func_184586_b(EnumHand.MAIN_HAND); }
}
