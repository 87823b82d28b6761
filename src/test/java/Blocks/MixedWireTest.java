/*
 * Tests of the mixed wire and its slab forms. Each wire is built by clicking dust on stone as a
 * player would, then read back through the tile's present flags and power word. wire lays a wire
 * and add gives it one more line. slabWire, half, meta and droppedSlabs set up the slab cases and
 * count slab drops by item and metadata. The slab tests loop over dusts, slab kinds and halves,
 * moving three blocks along x each run so the runs never touch.
 */
package Blocks;

import static org.junit.jupiter.api.Assertions.*;

import Items.ItemsInit;

import net.minecraft.block.Block;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.BlockStoneSlab;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

import main.GameTest;

class MixedWireTest extends GameTest {

	/**
	 * RED is vanilla redstone dust; the other two are the mod's dusts.
	 */
	static final Item GREEN = ItemsInit.greenstone_dust, BLUE = ItemsInit.bluestone_dust, RED = Items.field_151137_ax;
	/**
	 * Two fixed slab states, a spruce wood slab and a brick stone slab; wireSlab tells them apart
	 * by identity with WOOD.
	 */
	static final IBlockState WOOD = Blocks.field_150376_bx.func_176223_P().func_177226_a(BlockPlanks.field_176383_a, BlockPlanks.EnumType.SPRUCE);
	static final IBlockState STONE = Blocks.field_150333_U.func_176223_P().func_177226_a(BlockStoneSlab.field_176556_M, BlockStoneSlab.EnumType.BRICK);

	/** Stone at ground level under pos, then the dust used on its top: the wire lands at pos. */
	BlockPos wire(BlockPos pos, Item dust) {
		set(pos.func_177977_b(), Blocks.field_150348_b);
		hold(dust, 1);
		// The click on the stone's top face places the wire in the cell above, which is pos.
		game.rightClick(pos.func_177977_b(), EnumFacing.UP, 0.5F, 1F, 0.5F);
		return pos;
	}

	/** Right-clicks the wire at pos with one more dust; returns that stack. */
	ItemStack add(BlockPos pos, Item dust) {
		ItemStack stack = hold(dust, 1);
		// The low hit height 0.05 aims at the wire lying on the floor of its cell.
		game.rightClick(pos, EnumFacing.UP, 0.5F, 0.05F, 0.5F);
		return stack;
	}

	/**
	 * red reads the low four bits of the tile's power and green the next four.
	 */
	int red(BlockPos pos) { return tile(pos).getPowerFromTile() & 15; }
	int green(BlockPos pos) { return tile(pos).getPowerFromTile() >> 4 & 15; }

	@Test
	void dustPlacesItsLineAndRedstoneAddsRedOnce() {
		BlockPos g = wire(new BlockPos(0, 1, 0), GREEN), b = wire(new BlockPos(3, 1, 0), BLUE);
		assertSame(BlocksInit.mixed_wire, world.func_180495_p(g).func_177230_c());
		// Present flags: 2 for the green wire, 4 for the blue one.
		assertEquals(2, tile(g).getPresentFromTile());
		assertEquals(4, tile(b).getPresentFromTile());
		ItemStack stack = hold(RED, 2);
		// Redstone on the green wire adds red, making the flags 3, and uses one from the stack of
		// two.
		game.rightClick(g, EnumFacing.UP, 0.5F, 0.05F, 0.5F);
		assertEquals(3, tile(g).getPresentFromTile());
		assertEquals(1, stack.field_77994_a);
		// A second redstone changes nothing and the stack stays at one; the cell above stays air,
		// so the dust was not placed there instead.
		game.rightClick(g, EnumFacing.UP, 0.5F, 0.05F, 0.5F);
		assertEquals(3, tile(g).getPresentFromTile());
		assertEquals(1, stack.field_77994_a);
		assertSame(Blocks.field_150350_a, world.func_180495_p(g.func_177984_a()).func_177230_c());
	}

	@Test
	void redPowerFallsOneAWireAndGoesWithItsSource() {
		// lone is a green-only wire next to the redstone block at x=-1; without a red line it
		// takes no power at all.
		BlockPos source = new BlockPos(-1, 1, 0), lone = wire(new BlockPos(-2, 1, 0), GREEN);
		set(source, Blocks.field_150451_bX);
		// Five wires in a row from x=0, each given a red line.
		for (int x = 0; x < 5; x++) add(wire(new BlockPos(x, 1, 0), GREEN), RED);
		for (int x = 0; x < 5; x++) {
			// Red falls by one per wire from 15 beside the block, for example 12 at x=3, while
			// green gets nothing from a redstone block.
			assertEquals(15 - x, red(new BlockPos(x, 1, 0)), "red at " + x);
			assertEquals(0, green(new BlockPos(x, 1, 0)), "green at " + x);
		}
		assertEquals(0, tile(lone).getPowerFromTile());
		// Removing the source brings every red level in the row to zero.
		game.breakBlock(source, EnumFacing.UP, 0.5F, 1F, 0.5F);
		for (int x = 0; x < 5; x++) assertEquals(0, red(new BlockPos(x, 1, 0)), "red at " + x);
	}

	@Test
	void powerClimbsOverABlockAndComesDownBeyond() {
		set(new BlockPos(-1, 1, 0), Blocks.field_150451_bX);
		// a at x=0 is beside the source and c is at x=2; the stone at x=1 is added after them, and
		// b is laid on it.
		BlockPos a = wire(new BlockPos(0, 1, 0), RED), c = wire(new BlockPos(2, 1, 0), RED);
		set(new BlockPos(1, 1, 0), Blocks.field_150348_b);
		BlockPos b = wire(new BlockPos(1, 2, 0), RED);
		// Power climbs onto b and comes down onto c, losing one at each wire: 15, 14, 13.
		assertEquals(15, red(a));
		assertEquals(14, red(b));
		assertEquals(13, red(c));
	}

	@Test
	void brokenWireDropsOneDustALine() {
		BlockPos pos = wire(new BlockPos(0, 1, 0), RED);
		// The wire now has a red line and a blue line.
		add(pos, BLUE);
		game.breakBlock(pos, EnumFacing.UP, 0.5F, 0.05F, 0.5F);
		assertSame(Blocks.field_150350_a, world.func_180495_p(pos).func_177230_c());
		assertEquals(1, dropped(RED));
		assertEquals(1, dropped(BLUE));
		// Exactly two stacks drop, one dust for each line.
		assertEquals(2, world.drops.size());
	}

	/** A slab (made top or bottom) on stone at x, and the dust used as a player would: on the bottom slab's top,
	 *  or on the side of the stone beside the top slab so the wire goes under it. Returns the slab cell. */
	BlockPos slabWire(int x, Item dust, IBlockState slab, boolean top) {
		// The slab cell gets stone under it and stone to its west.
		BlockPos pos = new BlockPos(x, 1, 0);
		set(pos.func_177977_b(), Blocks.field_150348_b);
		set(pos.func_177976_e(), Blocks.field_150348_b);
		world.func_175656_a(pos, half(slab, top));
		hold(dust, 1);
		// For a top slab the click hits the east face of the west stone at height 0.25, the lower
		// part of the cell, so the wire goes under the slab; for a bottom slab the click lands on
		// the slab's top.
		if (top) game.rightClick(pos.func_177976_e(), EnumFacing.EAST, 1F, 0.25F, 0.5F);
		else game.rightClick(pos, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
		return pos;
	}

	static IBlockState half(IBlockState slab, boolean top) {
		return slab.func_177226_a(BlockSlab.field_176554_a, top ? BlockSlab.EnumBlockHalf.TOP : BlockSlab.EnumBlockHalf.BOTTOM);
	}

	/** Metadata: variant, plus 8 for a top slab, alike for the vanilla slabs and the wire slabs. */
	int meta(BlockPos pos) {
		IBlockState state = world.func_180495_p(pos);
		// The metadata comes from the block's own state-to-metadata mapping.
		return state.func_177230_c().func_176201_c(state);
	}

	static Block wireSlab(IBlockState slab) {
		// Any slab state other than WOOD maps to the stone wire slab.
		return slab == WOOD ? BlocksInit.mixed_wire_wood : BlocksInit.mixed_wire_stone;
	}

	int droppedSlabs(IBlockState slab) {
		int n = 0;
		for (ItemStack stack : world.drops)
			if (stack.func_77973_b() == Item.func_150898_a(slab.func_177230_c()) && stack.func_77960_j() == meta(slab)) n += stack.field_77994_a;
		return n;
	}

	static int meta(IBlockState slab) { return slab.func_177230_c().func_176201_c(slab); }

	@Test
	void dustOnOrUnderASlabMakesTheWireSlab() {
		int x = 0;
		for (Item dust : new Item[] {GREEN, BLUE})
			for (IBlockState slab : new IBlockState[] {WOOD, STONE})
				for (boolean top : new boolean[] {false, true}) {
					String c = dust + " " + slab + " top " + top;
					// x += 3 puts each run three blocks past the last.
					BlockPos pos = slabWire(x += 3, dust, slab, top);
					assertSame(wireSlab(slab), world.func_180495_p(pos).func_177230_c(), c);
					// The wire slab keeps the slab's metadata, so its variant and its half are
					// unchanged.
					assertEquals(meta(half(slab, top)), meta(pos), c);
					assertEquals(dust == GREEN ? 2 : 4, tile(pos).getPresentFromTile(), c);
					// The one dust was used up, so the hand is empty.
					assertNull(game.player.func_184614_ca(), c);
				}
	}

	@Test
	void theAimedHalfOfAWireSlabBreaksAlone() {
		game.dedicated = true;
		int x = 0;
		for (IBlockState slab : new IBlockState[] {WOOD, STONE})
			for (boolean top : new boolean[] {false, true})
				for (float aim : new float[] {0.25F, 0.75F}) {
					String c = slab + " top " + top + " aim " + aim;
					BlockPos pos = slabWire(x += 3, GREEN, slab, top);
					world.drops.clear();
					// Breaking from the north face at height aim: 0.25 aims at the lower half,
					// 0.75 at the upper.
					game.breakBlock(pos, EnumFacing.NORTH, 0.5F, aim, 0F);
					// slabHit is true when the aim falls on the slab's half; for example a top
					// slab with aim 0.75 gives true, and a bottom slab with 0.75 gives false.
					boolean slabHit = top == aim > 0.5F;
					// Wire aimed (Events): the plain slab stays. Top slab aimed (harvestBlock): the plain
					// wire stays with its line. Bottom slab aimed: the wire lying on it goes with it.
					IBlockState left = !slabHit ? half(slab, top) : (top ? BlocksInit.mixed_wire : Blocks.field_150350_a).func_176223_P();
					assertEquals(left, world.func_180495_p(pos), c);
					// Only a taken top slab leaves a wire behind, and that wire keeps its green
					// flag, 2.
					if (top && slabHit) assertEquals(2, tile(pos).getPresentFromTile(), c);
					// The green dust drops in every case except the one where the wire stays.
					assertEquals(top && slabHit ? 0 : 1, dropped(GREEN), c);
					assertEquals(slabHit ? 1 : 0, droppedSlabs(slab), c);
				}
	}

	@Test
	void wireUnderATopSlabGoesAloneWhenTheBlockBelowIsBroken() {
		for (IBlockState slab : new IBlockState[] {WOOD, STONE}) {
			BlockPos pos = slabWire(slab == WOOD ? 0 : 5, BLUE, slab, true);
			world.drops.clear();
			// Breaking the stone under a top-slab wire removes only the wire: the plain top slab
			// stays, and the dust drops but no slab does.
			game.breakBlock(pos.func_177977_b(), EnumFacing.UP, 0.5F, 1F, 0.5F);
			assertEquals(half(slab, true), world.func_180495_p(pos), "" + slab);
			assertEquals(1, dropped(BLUE), "" + slab);
			assertEquals(0, droppedSlabs(slab), "" + slab);
		}
	}
}
