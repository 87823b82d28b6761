/*
 * Tests for the mixed comparator: its facing on placement, comparing or subtracting its side input
 * line by line, adding lines with dust, reading a container's fill through its back, and switching
 * mode by a sneaking use of a comparator item. Tile power keeps line presence above bit 12, red
 * 0x1000, green 0x2000 (8192), blue 0x4000 (16384), and the output below it, four bits per line. A
 * new comparator holds only the line of its item, with every output at 0.
 */
package Blocks;

import static org.junit.jupiter.api.Assertions.*;

import Items.ItemsInit;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

import main.GameTest;
import world.WorldRedstoneHandler;

class MixedComparatorTest extends GameTest {

	/**
	 * The comparator stands on the stone at (0,1,0).
	 */
	private static final BlockPos COMP = new BlockPos(0, 1, 0);

	/** The player, looking south, uses the item on the top of a stone under pos. */
	private void place(BlockPos pos, Item item) {
		set(pos.func_177977_b(), Blocks.field_150348_b);
		// Yaw 0 is looking south, which places the comparator facing north.
		game.player.field_70177_z = 0;
		hold(item, 1);
		game.rightClick(pos.func_177977_b(), EnumFacing.UP, 0.5F, 1F, 0.5F);
	}

	private void click(Item item, int count) {
		// A null item empties the hand, so the click switches the mode rather than adding dust.
		if (item == null) game.hold(null); else hold(item, count);
		game.rightClick(COMP, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
	}

	@Test
	void comparesOrSubtractsTheSideLineByLine() {
		place(COMP, ItemsInit.greenstone_comparator); // facing north: input north, sides east and west
		assertEquals(EnumFacing.NORTH, world.func_180495_p(COMP).func_177229_b(BlockMixedComparator.field_185512_D));
		assertEquals(8192, tile(COMP).getPower());
		place(COMP.func_177978_c(), ItemsInit.greenstone_block); // input 15
		// This block powers the wire at x=2 at 15, so the wire at x=1 carries 14 into the
		// comparator's east side.
		place(new BlockPos(3, 1, 0), ItemsInit.greenstone_block);
		place(new BlockPos(2, 1, 0), ItemsInit.greenstone_dust); // wire at 15
		place(new BlockPos(1, 1, 0), ItemsInit.greenstone_dust); // wire at 14 into the side
		tick(2);
		// In compare mode a back input of 15 against a side of 14 passes 15 on green, 0xF0.
		assertEquals(8192 | 0xF0, tile(COMP).getPower());
		click(null, 0);
		tick(2);
		assertEquals(BlockMixedComparator.Mode.SUBTRACT, world.func_180495_p(COMP).func_177229_b(BlockMixedComparator.MODE));
		// Subtracting gives 15 - 14 = 1 on green, 0x10.
		assertEquals(8192 | 0x10, tile(COMP).getPower());
	}

	@Test
	void threeDustAddALineAndAChestBehindGivesItsFill() {
		place(COMP, ItemsInit.bluestone_comparator);
		assertEquals(16384, tile(COMP).getPower());
		// Three greenstone dust add green and use the whole stack, leaving the hand empty.
		click(ItemsInit.greenstone_dust, 3);
		assertNull(game.player.func_184614_ca());
		// Three of the four red dust are spent; with all three lines present and no input, power
		// is 0x7000.
		click(Items.field_151137_ax, 4);
		assertEquals(1, game.player.func_184614_ca().field_77994_a);
		assertEquals(0x7000, tile(COMP).getPower());
		// North is the comparator's back, as its input faces north.
		BlockPos chest = COMP.func_177978_c();
		set(chest, Blocks.field_150486_ae);
		((IInventory) world.func_175625_s(chest)).func_70299_a(0, new ItemStack(Blocks.field_150348_b, 64));
		tick(2);
		int fill = WorldRedstoneHandler.calcRedstoneFromInventory(world, world.func_180495_p(chest), chest);
		assertNotEquals(0, fill);
		// The output must equal the handler's fill value exactly, above which the three presence
		// bits stay set.
		assertEquals(0x7000 | fill, tile(COMP).getPower());
		game.breakBlock(COMP, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
		// Blue is this comparator's own line, so only the spent green and red dust come back,
		// three each.
		assertEquals(1, dropped(ItemsInit.bluestone_comparator));
		assertEquals(3, dropped(ItemsInit.greenstone_dust));
		assertEquals(3, dropped(Items.field_151137_ax));
	}

	@Test
	void aChestBehindASolidBlockIsReadWhileNoLineOfTheInputIsFull() {
		place(COMP, ItemsInit.greenstone_comparator);
		BlockPos chest = new BlockPos(0, 1, -2);
		set(chest, Blocks.field_150486_ae);
		((IInventory) world.func_175625_s(chest)).func_70299_a(0, new ItemStack(Blocks.field_150348_b, 64));
		place(new BlockPos(2, 2, -1), ItemsInit.greenstone_block);
		place(new BlockPos(1, 2, -1), ItemsInit.greenstone_dust);
		// The stone under this wire is the solid block behind the comparator, and the chest stands
		// behind that stone at z=-2.
		place(new BlockPos(0, 2, -1), ItemsInit.greenstone_dust); // green 14 on the stone behind the comparator
		tick(2);
		int fill = WorldRedstoneHandler.calcRedstoneFromInventory(world, world.func_180495_p(chest), chest);
		// Green is the only present line, so only the fill's green bits (4 to 7) show up.
		assertEquals(8192 | (fill & 0xF0), tile(COMP).getPower());
	}

	@Test
	void aComparatorUsedSneakingOnTheSideOfAComparatorSwitchesThatComparator() {
		BlockPos beside = COMP.func_177974_f();
		place(COMP, ItemsInit.greenstone_comparator);
		set(beside.func_177977_b(), Blocks.field_150348_b);
		// Sneaking, the use on the comparator's east face must switch its mode, place nothing at
		// beside and leave the one held item; the first use gives SUBTRACT and the second COMPARE
		// again.
		game.sneaking = true;
		Item[] items = {ItemsInit.greenstone_comparator, ItemsInit.bluestone_comparator};
		BlockMixedComparator.Mode[] modes = {BlockMixedComparator.Mode.SUBTRACT, BlockMixedComparator.Mode.COMPARE};
		for (int i = 0; i < 2; i++) {
			ItemStack stack = hold(items[i], 1);
			game.rightClick(COMP, EnumFacing.EAST, 1F, 0.5F, 0.5F);
			assertEquals(modes[i], world.func_180495_p(COMP).func_177229_b(BlockMixedComparator.MODE), "" + items[i]);
			assertSame(Blocks.field_150350_a, world.func_180495_p(beside).func_177230_c(), "" + items[i]);
			assertEquals(1, stack.field_77994_a, "" + items[i]);
		}
	}
}
