/*
 * Tests of the Events handlers. Dust used on vanilla redstone parts turns them into mixed parts,
 * and placed redstone dust becomes mixed wire. Redstone and slabs combine into wire slabs, and the
 * debug overlay lists the lines of the part in sight. build stands a state on stone at (x,1,0),
 * and diode does the same with a facing. use clicks a top face and returns what is left in hand,
 * and part sums up a tile and its state as one string.
 */
package utiles;

import static org.junit.jupiter.api.Assertions.*;

import Blocks.BlockMixedCompressedPower;
import Blocks.BlockMixedWireHalf;
import Blocks.BlockMixedWireStone;
import Blocks.BlockMixedWireWood;
import Blocks.BlocksInit;

import Items.ItemsInit;

import TileEntity.TileEntityPower;

import java.util.List;

import main.GameTest;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.BlockStoneSlab;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

import org.junit.jupiter.api.Test;

class EventsTest extends GameTest {

	/** A block standing on stone at (x, 1, 0). */
	private BlockPos build(int x, IBlockState state) {
		BlockPos pos = new BlockPos(x, 1, 0);
		set(pos.func_177977_b(), Blocks.field_150348_b);
		world.func_175656_a(pos, state);
		return pos;
	}

	private BlockPos diode(int x, Block block, EnumFacing facing) {
		return build(x, block.func_176223_P().func_177226_a(BlockHorizontal.field_185512_D, facing));
	}

	/** Right-clicks the top of pos holding count of item; returns what is left in hand. */
	private int use(BlockPos pos, Item item, int count) {
		ItemStack held = hold(item, count);
		game.rightClick(pos, EnumFacing.UP, 0.5f, 1f, 0.5f);
		// The held stack's count after the click, so a test sees how many items the click used.
		return held.field_77994_a;
	}

	/** The tile's power, its present-at-start flags and the part's block and facing. */
	private String part(BlockPos pos) {
		IBlockState s = world.func_180495_p(pos);
		TileEntityPower t = tile(pos);
		// Power in hex, the three present flags, then the block's registry path and its horizontal
		// facing.
		return Integer.toHexString(t.getPower()) + " " + t.getRedPresentAtStart() + t.getGreenPresentAtStart() + t.getBluePresentAtStart() + " "
				+ s.func_177230_c().getRegistryName().func_110623_a() + " " + s.func_177229_b(BlockHorizontal.field_185512_D);
	}

	@Test
	void dustTurnsVanillaRepeatersAndComparatorsIntoMixedOnesThatTakeTheDustsLine() {
		game.dedicated = true;
		BlockPos a = diode(0, Blocks.field_150413_aR, EnumFacing.EAST), b = diode(2, Blocks.field_150416_aS, EnumFacing.WEST);
		BlockPos c = diode(4, Blocks.field_150441_bU, EnumFacing.SOUTH), d = diode(6, Blocks.field_150455_bV, EnumFacing.NORTH);
		// A repeater uses two dust of ten and a comparator three, and each keeps its facing. The
		// power word is 0x3000 for green dust and 0x5000 for blue, with only the red
		// present-at-start flag set.
		assertEquals(8, use(a, ItemsInit.greenstone_dust, 10));
		assertEquals("3000 truefalsefalse mixed_repeater EAST", part(a));
		assertEquals(8, use(b, ItemsInit.bluestone_dust, 10));
		assertEquals("5000 truefalsefalse mixed_repeater WEST", part(b));
		assertEquals(7, use(c, ItemsInit.greenstone_dust, 10));
		assertEquals("3000 truefalsefalse mixed_comparator SOUTH", part(c));
		assertEquals(7, use(d, ItemsInit.bluestone_dust, 10));
		assertEquals("5000 truefalsefalse mixed_comparator NORTH", part(d));
	}

	@Test
	void dustTurnsRedstoneWireAndBlocksIntoMixedOnesAndAnEmptyHandChangesNothing() {
		BlockPos wire = build(0, Blocks.field_150488_af.func_176223_P()), block = build(2, Blocks.field_150451_bX.func_176223_P());
		BlockPos repeater = diode(4, Blocks.field_150413_aR, EnumFacing.EAST);
		// Bluestone on vanilla wire gives mixed wire that keeps its red line.
		use(wire, ItemsInit.bluestone_dust, 1);
		assertSame(BlocksInit.mixed_wire, world.func_180495_p(wire).func_177230_c());
		assertTrue(tile(wire).getRedPresentFromTile());
		// Greenstone on a redstone block gives the red mixstone block with its REDSTONE property
		// set.
		use(block, ItemsInit.greenstone_dust, 1);
		assertSame(BlocksInit.mixstone_block_red, world.func_180495_p(block).func_177230_c());
		assertTrue(world.func_180495_p(block).func_177229_b(BlockMixedCompressedPower.REDSTONE));
		// With an empty hand the repeater stays vanilla.
		game.hold(null);
		game.rightClick(repeater, EnumFacing.UP, 0.5f, 1f, 0.5f);
		assertSame(Blocks.field_150413_aR, world.func_180495_p(repeater).func_177230_c());
	}

	@Test
	void placedRedstoneDustBecomesMixedWireWithRed() {
		set(new BlockPos(0, 0, 0), Blocks.field_150348_b);
		hold(Items.field_151137_ax, 5);
		game.rightClick(new BlockPos(0, 0, 0), EnumFacing.UP, 0.5f, 1f, 0.5f);
		BlockPos pos = new BlockPos(0, 1, 0);
		assertSame(BlocksInit.mixed_wire, world.func_180495_p(pos).func_177230_c());
		assertTrue(tile(pos).getRedPresentFromTile());
	}

	@Test
	void redstoneGoesOnAndUnderSlabsAndSlabsGoOverMixedWire() {
		// A bottom stone slab at x=0, a top wood slab of variant 1 at x=2, and a top stone slab at
		// (4,3,0) with nothing under it.
		BlockPos bottom = build(0, Blocks.field_150333_U.func_176223_P().func_177226_a(BlockSlab.field_176554_a, BlockSlab.EnumBlockHalf.BOTTOM));
		BlockPos top = build(2, Blocks.field_150376_bx.func_176223_P().func_177226_a(BlockSlab.field_176554_a, BlockSlab.EnumBlockHalf.TOP)
				.func_177226_a(BlockPlanks.field_176383_a, BlockPlanks.EnumType.func_176837_a(1)));
		IBlockState ceiling = Blocks.field_150333_U.func_176223_P().func_177226_a(BlockSlab.field_176554_a, BlockSlab.EnumBlockHalf.TOP);
		BlockPos under = new BlockPos(4, 3, 0);
		world.func_175656_a(under, ceiling);
		hold(Items.field_151137_ax, 10);
		// Of the ten redstone, one goes on the bottom slab's top and one on the stone under the
		// top slab; the floating slab's underside takes none, which leaves eight.
		game.rightClick(bottom, EnumFacing.UP, 0.5f, 0.5f, 0.5f);
		game.rightClick(top.func_177977_b(), EnumFacing.UP, 0.5f, 1f, 0.5f);
		game.rightClick(under, EnumFacing.DOWN, 0.5f, 0.5f, 0.5f); // a top slab's underside takes no wire
		assertEquals(ceiling, world.func_180495_p(under));
		assertEquals(8, game.player.func_184614_ca().field_77994_a);
		// Each slab becomes the matching wire slab, keeping its half and its wood variant.
		assertEquals(BlocksInit.mixed_wire_stone.func_176223_P().func_177226_a(BlockMixedWireHalf.HALF, BlockMixedWireHalf.EnumBlockHalf.BOTTOM),
				world.func_180495_p(bottom));
		assertEquals(BlocksInit.mixed_wire_wood.func_176223_P().func_177226_a(BlockMixedWireHalf.HALF, BlockMixedWireHalf.EnumBlockHalf.TOP)
				.func_177226_a(BlockMixedWireWood.VARIANT, BlockPlanks.EnumType.func_176837_a(1)), world.func_180495_p(top));
		assertTrue(tile(bottom).getRedPresentFromTile() && tile(top).getRedPresentFromTile());

		// Two mixed wires get power words set by hand, and each gets stone to its east.
		BlockPos wire = build(6, BlocksInit.mixed_wire.func_176223_P()), wire2 = build(10, BlocksInit.mixed_wire.func_176223_P());
		tile(wire).setPower(0x5000);
		tile(wire2).setPower(0x3000);
		set(wire.func_177974_f(), Blocks.field_150348_b);
		set(wire2.func_177974_f(), Blocks.field_150348_b);
		// The stack damage, 3 and 2, picks the slab variant; a click on the stone's west face at
		// height 0.75 puts a top slab into the wire's cell.
		game.hold(new ItemStack(Item.func_150898_a(Blocks.field_150333_U), 4, 3));
		game.rightClick(wire.func_177974_f(), EnumFacing.WEST, 0f, 0.75f, 0.5f);
		game.hold(new ItemStack(Item.func_150898_a(Blocks.field_150376_bx), 4, 2));
		game.rightClick(wire2.func_177974_f(), EnumFacing.WEST, 0f, 0.75f, 0.5f);
		assertEquals(BlocksInit.mixed_wire_stone.func_176223_P().func_177226_a(BlockMixedWireHalf.HALF, BlockMixedWireHalf.EnumBlockHalf.TOP)
				.func_177226_a(BlockMixedWireStone.VARIANT, BlockStoneSlab.EnumType.func_176625_a(3)), world.func_180495_p(wire));
		assertEquals(BlocksInit.mixed_wire_wood.func_176223_P().func_177226_a(BlockMixedWireHalf.HALF, BlockMixedWireHalf.EnumBlockHalf.TOP)
				.func_177226_a(BlockMixedWireWood.VARIANT, BlockPlanks.EnumType.func_176837_a(2)), world.func_180495_p(wire2));
		// Each wire keeps its power word after the slab goes over it.
		assertEquals(0x5000, tile(wire).getPower());
		assertEquals(0x3000, tile(wire2).getPower());
	}

	@Test
	void theDebugOverlayShowsTheLinesOfTheMixedPartOrMulticolorBlockInSight() {
		// A wire at x=0, and a multicolor block at x=2 with a green mixstone block east of it
		// whose GREENSTONE property is set.
		BlockPos wire = build(0, BlocksInit.mixed_wire.func_176223_P()), glass = build(2, BlocksInit.multicolorBlock.func_176223_P());
		world.func_175656_a(glass.func_177974_f(), BlocksInit.mixstone_block_green.func_176223_P().func_177226_a(BlockMixedCompressedPower.GREENSTONE, true));
		// With power 0x3A35 the overlay lists red 5, green 3 and blue -1.
		tile(wire).setPower(0x3A35);
		Minecraft mc = Minecraft.func_71410_x();
		// The debug screen flag is turned on, and the look target is set to a ray hit on each
		// block in turn.
		mc.field_71474_y.field_74330_P = true;
		mc.field_71476_x = new RayTraceResult(new Vec3d(0.5, 1.1, 0.5), EnumFacing.UP, wire);
		assertEquals(List.of("power_red: 5", "power_green: 3", "power_blue: -1"), mc.renderDebugText());
		mc.field_71476_x = new RayTraceResult(new Vec3d(2.5, 2, 0.5), EnumFacing.UP, glass);
		// The multicolor block shows green 15 from its neighbour and 0 for the other two lines.
		assertEquals(List.of("power_red: 0", "power_green: 15", "power_blue: 0"), mc.renderDebugText());
		mc.field_71474_y.field_74330_P = false;
		// With the debug screen off the list is empty.
		assertEquals(List.of(), mc.renderDebugText());
	}
}
