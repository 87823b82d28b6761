/*
 * Registers inventory models for the mod's items and for the item forms of its multicolour block,
 * transmitter and two ores. It uses client-only classes, so it can only run on the client.
 */
package main;

import Blocks.BlocksInit;

import Items.ItemsInit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class Models 
{
	public static void register()
	{
		registerItemModel(ItemsInit.greenstone_torch);
		registerItemModel(ItemsInit.greenstone_block);
		registerItemModel(ItemsInit.greenstone_dust);
		registerItemModel(ItemsInit.greenstone_repeater);
		registerItemModel(ItemsInit.greenstone_comparator);
		registerItemModel(ItemsInit.bluestone_torch);
		registerItemModel(ItemsInit.bluestone_block);
		registerItemModel(ItemsInit.bluestone_dust);
		registerItemModel(ItemsInit.bluestone_repeater);
		registerItemModel(ItemsInit.bluestone_comparator);
		registerItemModel(Item.func_150898_a(BlocksInit.multicolorBlock));
		registerItemModel(Item.func_150898_a(BlocksInit.redstoneTransmitter));
		registerItemModel(Item.func_150898_a(BlocksInit.greenstone_ore));
		registerItemModel(Item.func_150898_a(BlocksInit.bluestone_ore));
	}
	
	private static void registerItemModel(Item item)
	{
		// Maps metadata 0 of the item to the model at its registry name with the inventory
		// variant, through the game's item model mesher.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(item, 0, new ModelResourceLocation(item.getRegistryName(), "inventory"));
	}
}
