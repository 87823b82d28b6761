/*
 * Runs the shared setup for each loading phase: pre-init creates the items and blocks, then
 * registers them and the block items, and init registers the crafting recipes.
 */
package main;

import Blocks.BlocksInit;

import Items.ItemsInit;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class CommonProxy 
{
	public void preInit(FMLPreInitializationEvent event)
	{
		ItemsInit.init();
		BlocksInit.init();
		
		ItemsInit.registerItems();
		BlocksInit.registerBlocks();
		BlocksInit.registerItemBlocks();
	}
	
	public void Init(FMLInitializationEvent event)
	{
		CraftingInit.register();
	}
	
	
	public void postInit(FMLPostInitializationEvent event) 
	{
	}

}
