/*
 * Tests of the mod's recipes, using CraftingManager.findMatchingRecipe on a nine-slot grid.
 * Results are compared as "count registry-name" strings built by craft and made. Each group checks
 * a recipe in more than one layout, plus near-misses that must give nothing.
 */
package main;

import static org.junit.jupiter.api.Assertions.*;

import Blocks.BlocksInit;

import Items.ItemsInit;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;

import org.junit.jupiter.api.Test;

class CraftingTest extends GameTest {

	/** The crafting table's result for a 3x3 grid of items or blocks (null = empty), as "count item". */
	private static String craft(Object... grid) {
		// Slots are filled row by row, index 0 top left to 8 bottom right, so grid must have nine
		// entries.
		ItemStack[] slots = new ItemStack[9];
		for (int i = 0; i < 9; i++)
			if (grid[i] != null) slots[i] = grid[i] instanceof Block b ? new ItemStack(b) : new ItemStack((Item) grid[i]);
		ItemStack out = CraftingManager.findMatchingRecipe(slots);
		// Null stands for no matching recipe.
		return out == null ? null : out.field_77994_a + " " + out.func_77973_b().getRegistryName();
	}

	private static String made(int count, Object thing) {
		// A block is resolved to its item so both sides of a comparison name the same registry
		// entry.
		Item item = thing instanceof Block b ? Item.func_150898_a(b) : (Item) thing;
		return count + " " + item.getRegistryName();
	}

	@Test
	void dustBlocksAndTheMulticolorBlockCraftBothWays() {
		Item g = ItemsInit.greenstone_dust, b = ItemsInit.bluestone_dust;
		assertEquals(made(1, ItemsInit.greenstone_block), craft(g, g, g, g, g, g, g, g, g));
		assertEquals(made(1, ItemsInit.bluestone_block), craft(b, b, b, b, b, b, b, b, b));
		// A dust block gives nine dust from any slot: the centre for green, the top left for blue.
		assertEquals(made(9, g), craft(null, null, null, null, ItemsInit.greenstone_block, null, null, null, null));
		assertEquals(made(9, b), craft(ItemsInit.bluestone_block, null, null, null, null, null, null, null, null));
		// Eight dust with one slot empty makes nothing.
		assertNull(craft(g, g, g, g, g, g, g, g, null));
		Object glass = Blocks.field_150359_w, red = Items.field_151137_ax;
		// Blue, green, redstone and glass make the multicolor block in two different layouts;
		// without the glass nothing is made.
		assertEquals(made(1, BlocksInit.multicolorBlock), craft(b, g, red, glass, null, null, null, null, null));
		assertEquals(made(1, BlocksInit.multicolorBlock), craft(null, glass, null, red, null, g, null, null, b));
		assertNull(craft(b, g, red, null, null, null, null, null, null));
	}

	@Test
	void torchesRepeatersComparatorsAndTheTransmitterCraftFromTheirParts() {
		Item g = ItemsInit.greenstone_dust, b = ItemsInit.bluestone_dust, st = Items.field_151055_y, q = Items.field_151128_bU;
		Item gt = ItemsInit.greenstone_torch, bt = ItemsInit.bluestone_torch;
		Object s = Blocks.field_150348_b, c = Blocks.field_150347_e;
		// Dust over a stick makes a torch in each of the three columns; the same grid is then
		// reused with the top dust switched from green to blue.
		for (int col = 0; col < 3; col++) {
			Object[] grid = new Object[9];
			grid[col] = g;
			grid[col + 3] = st;
			assertEquals(made(1, gt), craft(grid), "column " + col);
			grid[col] = b;
			assertEquals(made(1, bt), craft(grid), "column " + col);
		}
		// Repeaters and comparators stand on a bottom row of three stone with torches above, and
		// quartz in the centre makes the comparator.
		assertEquals(made(1, ItemsInit.greenstone_repeater), craft(null, null, null, gt, g, gt, s, s, s));
		assertEquals(made(1, ItemsInit.bluestone_repeater), craft(null, null, null, bt, b, bt, s, s, s));
		assertEquals(made(1, ItemsInit.greenstone_comparator), craft(null, gt, null, gt, q, gt, s, s, s));
		assertEquals(made(1, ItemsInit.bluestone_comparator), craft(null, bt, null, bt, q, bt, s, s, s));
		// The transmitter is a ring of cobblestone with a redstone block at bottom centre and the
		// centre left empty; filling the centre gives nothing.
		assertEquals(made(1, BlocksInit.redstoneTransmitter), craft(c, c, c, c, null, c, c, Blocks.field_150451_bX, c));
		assertNull(craft(c, c, c, c, c, c, c, Blocks.field_150451_bX, c));
		assertNull(craft(null, null, null, null, null, null, null, null, null));
		assertNull(craft(st, g, null, null, null, null, null, null, null));
	}
}
