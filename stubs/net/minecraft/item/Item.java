// Stand-in for Minecraft 1.9: Item, an item type, and the block-to-item table. Not the game's code.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
	/** BLOCK_TO_ITEM: filled by GameRegistry.register(ItemBlock) and for vanilla blocks by Blocks */
	public static final Map<Block, Item> field_179220_a = new HashMap<Block, Item>();

	protected int maxStackSize = 64;
	private CreativeTabs creativeTab;
	private String unlocalizedName = "null";

	public Item() {}

	/** getItemFromBlock: the block's item or null */
	public static Item func_150898_a(Block block) { return field_179220_a.get(block); }
	public Item func_77637_a(CreativeTabs tab) { creativeTab = tab; return this; }
	public Item func_77655_b(String name) { unlocalizedName = name; return this; }
	public String getUnlocalizedName() { return "item." + unlocalizedName; }
	public int getItemStackLimit() { return maxStackSize; }
	/** the block metadata a stack damage places */
	public int getMetadata(int damage) { return 0; }

	/** onItemUse: hit values are block-relative */
	public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		return EnumActionResult.PASS;
	}

	@Override public String toString() { return "Item{" + getRegistryName() + "}"; }
}
