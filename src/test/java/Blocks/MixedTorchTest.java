/*
 * Tests of the mixed torch, run through GameTest's world and player controller. They cover torch
 * items placed on stone, dust used on a vanilla torch, and dust and an empty hand used on a placed
 * torch. Each case is checked through the tile's power word and present-at-start flags, its block
 * state and what breaking drops. The tower and clock cases advance the world with tick between
 * steps, because a torch changes its power only on later ticks, not when its input changes.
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

class MixedTorchTest extends GameTest {

	@Test
	void torchItemsPlaceAndTheTorchInvertsLineByLine() {
		// placeOnStone returns the cell above the stone, where the torch now stands.
		BlockPos blue = placeOnStone(new BlockPos(5, 0, 0), ItemsInit.bluestone_torch);
		assertEquals(20224, tile(blue).getPower());
		// Present-at-start 4 is the blue flag alone, and 2 below is green alone;
		// TileEntityPowerTest shows that 5 reads back as red and blue, so the flags go red, green,
		// blue from the lowest bit.
		assertEquals(4, tile(blue).getPresentAtStart());

		// a torch tower: the lower torch powers the stone the upper one stands on
		BlockPos lower = placeOnStone(new BlockPos(0, 0, 0), ItemsInit.greenstone_torch);
		assertEquals(BlocksInit.mixed_torch, world.func_180495_p(lower).func_177230_c());
		assertEquals(EnumFacing.UP, world.func_180495_p(lower).func_177229_b(BlockMixedTorch.field_176596_a));
		assertEquals(8432, tile(lower).getPower());
		assertEquals(2, tile(lower).getPresentAtStart());
		// The upper torch stands on the stone at y=2, which sits directly over the lower torch at
		// y=1, so the lower torch powers that stone.
		BlockPos upper = placeOnStone(new BlockPos(0, 2, 0), ItemsInit.greenstone_torch);
		assertEquals(8432, tile(upper).getPower());
		// Before any tick the upper torch still has its placed power; two ticks let it read the
		// powered stone and go to 0x2000.
		tick(2);
		assertEquals(0x2000, tile(upper).getPower());
		// Breaking the lower torch unpowers the stone, so after two more ticks the upper torch
		// returns to the power it had when placed.
		game.breakBlock(lower, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
		tick(2);
		assertEquals(8432, tile(upper).getPower());
	}

	@Test
	void torchItemsPlaceNothingUnderABlock() {
		// Index i picks the torch and the column 3*i, so the two runs use separate cells.
		Item[] torches = {ItemsInit.greenstone_torch, ItemsInit.bluestone_torch};
		for (int i = 0; i < 2; i++) {
			// below is the cell under the ceiling stone, and it gets stone under it, so a floor is
			// there and only the click on the ceiling's underside decides whether a torch appears.
			BlockPos ceiling = new BlockPos(3 * i, 2, 0), below = ceiling.func_177977_b();
			set(ceiling, Blocks.field_150348_b);
			set(below.func_177977_b(), Blocks.field_150348_b);
			ItemStack stack = hold(torches[i], 1);
			game.rightClick(ceiling, EnumFacing.DOWN, 0.5F, 0F, 0.5F);
			assertSame(Blocks.field_150350_a, world.func_180495_p(below).func_177230_c(), "" + torches[i]);
			// The stack still holds its one item, so the refused placement used nothing.
			assertEquals(1, stack.field_77994_a, "" + torches[i]);
		}
	}

	@Test
	void dustOnAVanillaTorchMakesAMixedTorchFacingAsItDid() {
		Item[] dusts = {ItemsInit.greenstone_dust, ItemsInit.bluestone_dust};
		// Expected power words, indexed like dusts.
		int[] powers = {12543, 24335};
		for (int i = 0; i < 2; i++) {
			BlockPos wall = new BlockPos(3 * i, 0, 0), torch = wall.func_177974_f();
			set(wall, Blocks.field_150348_b);
			// A vanilla torch is set directly onto the wall's east side, facing east, with the
			// facing property reached through BlockMixedTorch.
			world.func_175656_a(torch, Blocks.field_150429_aA.func_176223_P().func_177226_a(BlockMixedTorch.field_176596_a, EnumFacing.EAST));
			hold(dusts[i], 1);
			game.rightClick(torch, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
			// The conversion keeps the facing the vanilla torch had.
			assertEquals(EnumFacing.EAST, world.func_180495_p(torch).func_177229_b(BlockMixedTorch.field_176596_a));
			assertEquals(powers[i], tile(torch).getPower());
			// Breaking returns the vanilla torch and the one dust; the drops are cleared so the
			// next run counts from zero.
			game.breakBlock(torch, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
			assertEquals(1, dropped(Item.func_150898_a(Blocks.field_150429_aA)));
			assertEquals(1, dropped(dusts[i]));
			world.drops.clear();
		}
	}

	@Test
	void dustAddsALineAndAnEmptyHandLocksTheTorchIntoANand() {
		BlockPos lower = placeOnStone(new BlockPos(0, 0, 0), ItemsInit.greenstone_torch);
		BlockPos upper = placeOnStone(new BlockPos(0, 2, 0), ItemsInit.greenstone_torch);
		tick(2);
		// Five dust, so the stack count shows that adding a line uses exactly one.
		hold(ItemsInit.bluestone_dust, 5);
		game.rightClick(upper, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
		assertEquals(4, game.player.func_184614_ca().field_77994_a);
		assertEquals(0x6F00, tile(upper).getPower());
		// An empty hand switches the torch's type to EXTENDED, which shows only in the actual
		// state read with the world and position.
		game.hold(null);
		game.rightClick(upper, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
		assertEquals(BlockMixedTorch.EnumTorchTypes.EXTENDED, world.func_180495_p(upper).func_185899_b(world, upper).func_177229_b(BlockMixedTorch.TORCHTYP));
		// Masking with 0x7FFF keeps the low fifteen bits of the power word for the comparison.
		tick(4);
		assertEquals(0x6FF0, tile(upper).getPower() & 0x7FFF); // only green has input: all lines stay on
		hold(ItemsInit.bluestone_dust, 1);
		// Blue dust on the lower torch gives it a blue line, so the stone under the upper torch
		// now carries that line as well.
		game.rightClick(lower, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
		tick(4);
		assertEquals(0x6000, tile(upper).getPower() & 0x7FFF); // every line has input: all off
		// The extended torch drops a greenstone torch and the bluestone dust that was added to it.
		game.breakBlock(upper, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
		assertEquals(1, dropped(ItemsInit.greenstone_torch));
		assertEquals(1, dropped(ItemsInit.bluestone_dust));
	}

	@Test
	void eightTurnOffsWithinSixtyTicksBurnItOut() {
		// a clock: the wall torch powers the stone above it, the wire on its own block reads that
		set(new BlockPos(1, 1, 0), Blocks.field_150348_b);
		set(new BlockPos(0, 0, 0), Blocks.field_150348_b);
		hold(ItemsInit.greenstone_dust, 1);
		// Greenstone dust on the top of the origin stone lays a green wire at (0,1,0).
		game.rightClick(new BlockPos(0, 0, 0), EnumFacing.UP, 0.5F, 1F, 0.5F);
		hold(ItemsInit.greenstone_torch, 1);
		// A click on the east face puts the torch at (1,0,0), under the stone at (1,1,0) that it
		// powers; the wire beside that stone powers the stone the torch hangs on, which turns the
		// torch off, and the loop repeats.
		game.rightClick(new BlockPos(0, 0, 0), EnumFacing.EAST, 1F, 0.5F, 0.5F);
		BlockPos torch = new BlockPos(1, 0, 0);
		int offs = 0;
		boolean on = true;
		// Counts each on-to-off edge of the green line over 100 ticks; burnout stops the loop at
		// eight, and the torch ends up off.
		for (int i = 0; i < 100; i++) {
			world.tick();
			boolean now = tile(torch).getGreenPowerFromTile() > 0;
			if (on && !now) offs++;
			on = now;
		}
		assertEquals(8, offs);
		assertFalse(on);
	}
}
