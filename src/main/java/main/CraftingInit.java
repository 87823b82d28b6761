/*
 * Builds the mod's crafting recipes from stacks of vanilla and mod items and blocks, and registers
 * them with the game registry when register is called during init. The static stacks read
 * ItemsInit and BlocksInit fields when this class is first initialized. Those fields must be set
 * before that point, and CommonProxy ensures this by running both init methods in pre-init.
 */
package main;

import Blocks.BlocksInit;

import Items.ItemsInit;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class CraftingInit 
{
	//Some stacks
	public static final ItemStack stackStick = new ItemStack(Items.field_151055_y);
	public static final ItemStack stackRedstone = new ItemStack(Items.field_151137_ax);
	public static final ItemStack stackStone = new ItemStack(Blocks.field_150348_b);
	public static final ItemStack stackGlass = new ItemStack(Blocks.field_150359_w);
	public static final ItemStack stackCobbleStone= new ItemStack(Blocks.field_150347_e);
	public static final ItemStack stackQuartz= new ItemStack(Items.field_151128_bU);
	public static final ItemStack stackRedstoneBlock = new ItemStack(Blocks.field_150451_bX);
	
	/**
	 * The count of 9 makes one block craft back into nine dust.
	 */
	public static final ItemStack stackGreenstone9 = new ItemStack(ItemsInit.greenstone_dust,9);
	public static final ItemStack stackBluestone9 = new ItemStack(ItemsInit.bluestone_dust,9);
	
	public static final ItemStack stackGreenstone = new ItemStack(ItemsInit.greenstone_dust);
	public static final ItemStack stackBluestone = new ItemStack(ItemsInit.bluestone_dust);
	
	public static final ItemStack stackGreenstoneTorch = new ItemStack(ItemsInit.greenstone_torch);
	public static final ItemStack stackBluestoneTorch = new ItemStack(ItemsInit.bluestone_torch);
  
	public static final ItemStack stackGreenstoneRepeater = new ItemStack(ItemsInit.greenstone_repeater);
	public static final ItemStack stackBluestoneRepeater = new ItemStack(ItemsInit.bluestone_repeater);
  
	public static final ItemStack stackGreenstoneComparator = new ItemStack(ItemsInit.greenstone_comparator);
	public static final ItemStack stackBluestoneComparator = new ItemStack(ItemsInit.bluestone_comparator);
	
	public static final ItemStack stackGreenstoneBlock = new ItemStack(ItemsInit.greenstone_block);
	public static final ItemStack stackBluestoneBlock = new ItemStack(ItemsInit.bluestone_block);
	
	public static final ItemStack stackRedstoneTransmitter = new ItemStack(BlocksInit.redstoneTransmitter);
	
	public static final ItemStack stackMulticolorBlock = new ItemStack(BlocksInit.multicolorBlock);

	
	/**
	 * Shapeless recipes accept their ingredients in any arrangement. Shaped recipes take pattern
	 * row strings followed by character and stack pairs, where a space is an empty slot.
	 */
	public static void register()
	{
		//Crafting a Greenstone block back into 9 dust
		GameRegistry.addShapelessRecipe(stackGreenstone9,new Object[]{stackGreenstoneBlock});
		
		//Crafting a Bluestone block back into 9 dust
		GameRegistry.addShapelessRecipe(stackBluestone9,new Object[]{stackBluestoneBlock});
		
		//Crafting Mix Block
		GameRegistry.addShapelessRecipe(stackMulticolorBlock,new Object[]{stackBluestone, stackGreenstone, stackRedstone, stackGlass});
		
		//Crafting Items
		GameRegistry.addRecipe(stackGreenstoneTorch,    new Object[]{" g", " s", 'g', stackGreenstone, 's', stackStick});
		// As with the greenstone torch, the two-column pattern puts the dust directly over the
		// stick.
		GameRegistry.addRecipe(stackBluestoneTorch,     new Object[]{" b", " s", 'b', stackBluestone, 's', stackStick});
		// The blank top row keeps the grid three rows tall, so the torches flank the dust in the
		// middle row above a full row of stone.
		GameRegistry.addRecipe(stackGreenstoneRepeater, new Object[]{"   ", "hgh", "sss", 'g', stackGreenstone, 'h', stackGreenstoneTorch, 's', stackStone});
		GameRegistry.addRecipe(stackBluestoneRepeater,  new Object[]{"   ", "cbc", "sss", 'b', stackBluestone, 'c', stackBluestoneTorch, 's', stackStone});
		// One torch sits above the quartz and one on each side of it, over a row of stone.
		GameRegistry.addRecipe(stackGreenstoneComparator,  new Object[]{" h ", "hqh", "sss", 'h', stackGreenstoneTorch, 'q', stackQuartz, 's', stackStone});
		GameRegistry.addRecipe(stackBluestoneComparator,  new Object[]{" c ", "cqc", "sss", 'c', stackBluestoneTorch, 'q', stackQuartz, 's', stackStone});
		// All nine slots hold dust, the reverse of the shapeless recipe that turns a block into
		// nine dust.
		GameRegistry.addRecipe(stackGreenstoneBlock,  new Object[]{"ggg", "ggg", "ggg", 'g', stackGreenstone});
		GameRegistry.addRecipe(stackBluestoneBlock,  new Object[]{"bbb", "bbb", "bbb", 'b', stackBluestone});
		// Cobblestone forms a ring with the centre left empty and the redstone block in the bottom
		// middle slot.
		GameRegistry.addRecipe(stackRedstoneTransmitter,  new Object[]{"sss", "s s", "sbs", 's', stackCobbleStone, 'b', stackRedstoneBlock});
	}
}
