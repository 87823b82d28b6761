// Stand-in for Minecraft 1.9: the vanilla items the mod uses. Not the game's code.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemRedstone;
import net.minecraft.util.ResourceLocation;

public class Items {
	/** STICK, REDSTONE (dust), QUARTZ, REPEATER, COMPARATOR */
	public static final Item field_151055_y = reg("stick", new Item()),
			field_151137_ax = reg("redstone", new ItemRedstone()),
			field_151128_bU = reg("quartz", new Item()),
			field_151107_aW = reg("repeater", new Item()),
			field_151132_bS = reg("comparator", new Item());

	private static Item reg(String name, Item item) {
		return item.setRegistryName(new ResourceLocation("minecraft", name)).func_77655_b(name);
	}
}
