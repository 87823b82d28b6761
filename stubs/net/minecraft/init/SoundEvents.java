// Stand-in for Minecraft 1.9: the vanilla sounds the mod plays. Not the game's code.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
	/** BLOCK_REDSTONE_TORCH_BURNOUT */
	public static final SoundEvent field_187745_eA = new SoundEvent(new ResourceLocation("block.redstone_torch.burnout"));
	/** BLOCK_COMPARATOR_CLICK */
	public static final SoundEvent field_187556_aj = new SoundEvent(new ResourceLocation("block.comparator.click"));
}
