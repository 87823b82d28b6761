/*
 * Tests for the compressed power blocks that the greenstone and bluestone block items place. A
 * placed block must carry only its own line, and a wire beside it must read that line at full
 * power; using five dust of another line on the block adds that line, while four change nothing.
 * Breaking must give back the block item and the dust spent on added lines, but no dust for the
 * block's own line. Every step goes through the player's right click and break, and results are
 * read from block states, wire tiles and dropped items.
 */
package Blocks;

import static org.junit.jupiter.api.Assertions.*;

import Items.ItemsInit;

import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import main.GameTest;

import org.junit.jupiter.api.Test;

class CompressedPowerTest extends GameTest {

	/** Places, as a player does, a wire of the dust at x=1 and then the block of the item at x=0 (both on stone). */
	private IBlockState placeWireThenBlock(Item dust, Item blockItem, int z) {
		// The stone under each spot is clicked on its top, so the wire ends up at (1,1,z) and the
		// block at (0,1,z), level neighbours.
		BlockPos wire = new BlockPos(1, 0, z), block = new BlockPos(0, 0, z);
		set(wire, Blocks.field_150348_b);
		set(block, Blocks.field_150348_b);
		hold(dust, 1);
		game.rightClick(wire, EnumFacing.UP, 0.5F, 1F, 0.5F);
		ItemStack stack = hold(blockItem, 2);
		game.rightClick(block, EnumFacing.UP, 0.5F, 1F, 0.5F);
		// One of the two held items must be used up, which proves the click placed a block.
		assertEquals(1, stack.field_77994_a);
		return world.func_180495_p(block.func_177984_a());
	}

	@Test
	void blockItemsPlaceTheirLineWhichAWireBesideReadsAt15() {
		// The green and blue setups sit in separate z rows.
		IBlockState green = placeWireThenBlock(ItemsInit.greenstone_dust, ItemsInit.greenstone_block, 0);
		assertSame(BlocksInit.mixstone_block_green, green.func_177230_c());
		assertLines(green, false, true, false);
		// The wire packs red, green and blue power four bits each, so full green reads 0x0F0 and
		// full blue 0xF00.
		assertEquals(0x0F0, tile(new BlockPos(1, 1, 0)).getPowerFromTile());

		IBlockState blue = placeWireThenBlock(ItemsInit.bluestone_dust, ItemsInit.bluestone_block, 5);
		assertSame(BlocksInit.mixstone_block_blue, blue.func_177230_c());
		assertLines(blue, false, false, true);
		assertEquals(0xF00, tile(new BlockPos(1, 1, 5)).getPowerFromTile());
	}

	@Test
	void fiveDustAddALineAndBreakingGivesTheBlockAndTheAddedDustBack() {
		placeWireThenBlock(Items.field_151137_ax, ItemsInit.greenstone_block, 0);
		BlockPos pos = new BlockPos(0, 1, 0);
		// Four red dust are too few for a line: the count and the lines stay as they were.
		ItemStack four = hold(Items.field_151137_ax, 4);
		game.rightClick(pos, EnumFacing.NORTH, 0.5F, 0.5F, 0F);
		assertEquals(4, four.field_77994_a);
		assertLines(world.func_180495_p(pos), false, true, false);

		// Seven red dust lose five (7 to 2) and red is added; the red-only wire beside now reads
		// red 15, 0x00F.
		ItemStack seven = hold(Items.field_151137_ax, 7);
		game.rightClick(pos, EnumFacing.NORTH, 0.5F, 0.5F, 0F);
		assertEquals(2, seven.field_77994_a);
		assertLines(world.func_180495_p(pos), true, true, false);
		assertEquals(0x00F, tile(new BlockPos(1, 1, 0)).getPowerFromTile());

		hold(ItemsInit.bluestone_dust, 5);
		game.rightClick(pos, EnumFacing.NORTH, 0.5F, 0.5F, 0F);
		// Earlier drops are cleared so only what the break yields is counted.
		world.drops.clear();
		game.breakBlock(pos, EnumFacing.UP, 0.5F, 1F, 0.5F);
		assertSame(Blocks.field_150350_a, world.func_180495_p(pos).func_177230_c());
		assertEquals(1, dropped(ItemsInit.greenstone_block));
		assertEquals(5, dropped(Items.field_151137_ax));
		assertEquals(5, dropped(ItemsInit.bluestone_dust));
		assertEquals(0, dropped(ItemsInit.greenstone_dust));
		assertEquals(3, world.drops.size());
	}

	/**
	 * The property name is the failure message.
	 */
	private static void assertLines(IBlockState state, boolean red, boolean green, boolean blue) {
		PropertyBool[] lines = {BlockMixedCompressedPower.REDSTONE, BlockMixedCompressedPower.GREENSTONE, BlockMixedCompressedPower.BLUESTONE};
		boolean[] expected = {red, green, blue};
		for (int i = 0; i < 3; i++)
			assertEquals(expected[i], state.func_177229_b(lines[i]), lines[i].func_177701_a());
	}
}
