/*
 * Tests for the mixed repeater: its facing on placement, passing only the lines it carries once
 * its delay has run, stepping the delay with clicks, being locked by a diode into its side, adding
 * lines with dust, and stepping through a sneaking use of a repeater item. As in the comparator,
 * presence is kept above bit 12, so 8192 is green present and 16384 blue. The input is on the side
 * the repeater faces: a north-facing repeater reads the block to its north.
 */
package Blocks;

import static org.junit.jupiter.api.Assertions.*;

import Items.ItemsInit;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

import main.GameTest;

class MixedRepeaterTest extends GameTest {

	/** The player, turned to yaw, uses the item on the top of a stone under pos. */
	private void place(BlockPos pos, Item item, float yaw) {
		set(pos.func_177977_b(), Blocks.field_150348_b);
		// Yaw 0 is looking south and gives a repeater facing north; yaw 90 is looking west and
		// gives east.
		game.player.field_70177_z = yaw;
		hold(item, 1);
		game.rightClick(pos.func_177977_b(), EnumFacing.UP, 0.5F, 1F, 0.5F);
	}

	private EnumFacing facing(BlockPos pos) {
		return world.func_180495_p(pos).func_177229_b(BlockMixedRepeater.field_185512_D);
	}

	@Test
	void theGreenLinePassesAfterTheDelayAndClicksStepIt() {
		BlockPos rep = new BlockPos(0, 1, 0), behind = rep.func_177978_c();
		place(rep, ItemsInit.greenstone_repeater, 0); // the player looks south
		assertEquals(EnumFacing.NORTH, facing(rep));
		assertEquals(8192, tile(rep).getPower());
		// The present value uses 2 for green and 4 for blue.
		assertEquals(2, tile(rep).getPresentAtStart());
		set(behind, Blocks.field_150451_bX); // red only: a line it lacks
		tick(4);
		// The repeater lacks red, so after four ticks its power is still 8192.
		assertEquals(8192, tile(rep).getPower());
		game.hold(null);
		// Clicks with an empty hand step the delay from 1 through 4 and back to 1, stopping at 3.
		for (int delay : new int[] {2, 3, 4, 1, 2, 3}) {
			game.rightClick(rep, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
			assertEquals(delay, world.func_180495_p(rep).func_177229_b(BlockMixedRepeater.DELAY));
		}
		game.breakBlock(behind, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
		place(behind, ItemsInit.greenstone_block, 0);
		// With the delay at 3, the green output is still off after five ticks and shows at 15
		// (0xF0) after the sixth.
		tick(5);
		assertEquals(8192, tile(rep).getPower());
		tick(1);
		assertEquals(8192 | 0xF0, tile(rep).getPower());
		game.breakBlock(behind, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
		tick(6);
		assertEquals(8192, tile(rep).getPower());
	}

	@Test
	void aDiodeIntoItsSideLocksIt() {
		// The side spot lies south of the repeater, which faces east.
		BlockPos rep = new BlockPos(0, 1, 0), side = rep.func_177968_d();
		place(rep, ItemsInit.bluestone_repeater, 90); // the player looks west
		assertEquals(EnumFacing.EAST, facing(rep));
		assertEquals(16384, tile(rep).getPower());
		assertEquals(4, tile(rep).getPresentAtStart());
		place(side, ItemsInit.bluestone_repeater, 180); // its output into rep's side
		place(side.func_177968_d(), ItemsInit.bluestone_block, 0);
		tick(2);
		// The side repeater has to pass its blue 15 before the lock can be read from the actual
		// state.
		assertEquals(16384 | 0xF00, tile(side).getPower());
		assertTrue(world.func_180495_p(rep).func_185899_b(world, rep).func_177229_b(BlockMixedRepeater.LOCKED));
		place(rep.func_177974_f(), ItemsInit.bluestone_block, 0);
		tick(4);
		// Locked, the repeater keeps its blue output bits at 0 even with a blue block at its
		// input; the value only gains 0x8000.
		assertEquals(16384 | 0x8000, tile(rep).getPower());
	}

	@Test
	void dustAddsALineForTwoAndComesBackWhenBroken() {
		BlockPos rep = new BlockPos(0, 1, 0);
		place(rep, ItemsInit.greenstone_repeater, 0);
		ItemStack one = hold(ItemsInit.bluestone_dust, 1); // one dust is not enough: the click steps the delay
		game.rightClick(rep, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
		assertEquals(1, one.field_77994_a);
		// Still green only, 0x2000, and the click stepped the delay to 2 instead.
		assertEquals(0x2000, tile(rep).getPower());
		hold(ItemsInit.bluestone_dust, 5);
		game.rightClick(rep, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
		assertEquals(3, game.player.func_184614_ca().field_77994_a);
		// Five dust lose two (5 to 3) and add blue (0x6000), while the delay stays at 2.
		assertEquals(0x6000, tile(rep).getPower());
		assertEquals(2, world.func_180495_p(rep).func_177229_b(BlockMixedRepeater.DELAY));
		game.breakBlock(rep, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
		assertEquals(1, dropped(ItemsInit.greenstone_repeater));
		// The break gives back the repeater and the two blue dust spent.
		assertEquals(2, dropped(ItemsInit.bluestone_dust));
	}

	@Test
	void aRepeaterUsedSneakingOnTheSideOfARepeaterStepsThatRepeater() {
		BlockPos rep = new BlockPos(0, 1, 0), beside = rep.func_177974_f();
		place(rep, ItemsInit.greenstone_repeater, 0);
		set(beside.func_177977_b(), Blocks.field_150348_b);
		game.sneaking = true;
		Item[] items = {ItemsInit.greenstone_repeater, ItemsInit.bluestone_repeater};
		for (int i = 0; i < 2; i++) {
			ItemStack stack = hold(items[i], 1);
			// Sneaking, each use on the east face must step the delay by one (2, then 3), place
			// nothing at beside and leave the held stack at one.
			game.rightClick(rep, EnumFacing.EAST, 1F, 0.5F, 0.5F);
			assertEquals(2 + i, world.func_180495_p(rep).func_177229_b(BlockMixedRepeater.DELAY), "" + items[i]);
			assertSame(Blocks.field_150350_a, world.func_180495_p(beside).func_177230_c(), "" + items[i]);
			assertEquals(1, stack.field_77994_a, "" + items[i]);
		}
	}
}
