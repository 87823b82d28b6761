// Stand-in for Minecraft 1.9: the vanilla blocks the mod uses, with their items. Not the game's code.
package net.minecraft.init;

import java.util.Random;
import net.minecraft.block.*;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemSlab;
import net.minecraft.util.ResourceLocation;

public class Blocks {
	/** AIR, STONE, COBBLESTONE, GLASS, QUARTZ_BLOCK, REDSTONE_BLOCK */
	public static final Block field_150350_a = reg("air", new BlockAir()),
			field_150348_b = reg("stone", new Block(Material.field_151576_e)),
			field_150347_e = reg("cobblestone", new Block(Material.field_151576_e)),
			field_150359_w = reg("glass", new Block(Material.field_151592_s) {
				@Override public boolean func_149662_c(IBlockState state) { return false; }
				@Override public int func_149745_a(Random rand) { return 0; }
			}),
			field_150371_ca = reg("quartz_block", new Block(Material.field_151576_e)),
			field_150451_bX = reg("redstone_block", new BlockCompressedPowered(Material.field_151573_f));
	/** REDSTONE_WIRE */
	public static final BlockRedstoneWire field_150488_af = reg("redstone_wire", new BlockRedstoneWire());
	/** STONE_SLAB, WOODEN_SLAB (half slabs) */
	public static final BlockSlab field_150333_U = reg("stone_slab", new BlockStoneSlab()), field_150376_bx = reg("wooden_slab", new BlockWoodSlab());
	/** REDSTONE_TORCH (lit), UNLIT_REDSTONE_TORCH */
	public static final Block field_150429_aA = reg("redstone_torch", new BlockRedstoneTorch(true)),
			field_150437_az = reg("unlit_redstone_torch", new BlockRedstoneTorch(false));
	/** UNPOWERED_REPEATER, POWERED_REPEATER */
	public static final BlockRedstoneRepeater field_150413_aR = reg("unpowered_repeater", new BlockRedstoneRepeater(false)),
			field_150416_aS = reg("powered_repeater", new BlockRedstoneRepeater(true));
	/** UNPOWERED_COMPARATOR, POWERED_COMPARATOR */
	public static final BlockRedstoneComparator field_150441_bU = reg("unpowered_comparator", new BlockRedstoneComparator(false)),
			field_150455_bV = reg("powered_comparator", new BlockRedstoneComparator(true));
	/** CHEST */
	public static final BlockChest field_150486_ae = reg("chest", new BlockChest());
	/** HOPPER */
	public static final BlockHopper field_150438_bZ = reg("hopper", new BlockHopper());

	static {
		// Quartz block gets no item in this stub, so the item lookup for it gives null, while the
		// game registers an item for it.
		for (Block b : new Block[] {field_150348_b, field_150347_e, field_150359_w, field_150451_bX, field_150429_aA, field_150486_ae, field_150438_bZ})
			item(new ItemBlock(b));
		item(new ItemSlab(field_150333_U));
		item(new ItemSlab(field_150376_bx));
	}

	private static <T extends Block> T reg(String name, T block) {
		block.setRegistryName(new ResourceLocation("minecraft", name));
		// The registry name doubles as the unlocalized name here, while the game gives some blocks
		// other names, such as cobblestone's "stonebrick".
		block.func_149663_c(name);
		return block;
	}

	private static void item(ItemBlock item) {
		item.setRegistryName(item.func_179223_d().getRegistryName());
		Item.field_179220_a.put(item.func_179223_d(), item);
	}
}
