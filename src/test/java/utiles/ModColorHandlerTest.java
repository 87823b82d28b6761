/*
 * Places the mod's wires, diodes and mixstone blocks on stone in the server world and sets tile
 * power on some of them. It then compares the tint that the client's colour handler gives for each
 * block with a fixed ARGB value, reading the state from game.clientWorld after setting it in
 * world.
 */
package utiles;

import static org.junit.jupiter.api.Assertions.*;

import Blocks.BlockMixedCompressedPower;
import Blocks.BlocksInit;

import main.GameTest;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

class ModColorHandlerTest extends GameTest {

	/** Builds state on stone at (x, 1, 0), gives its tile power (if > 0) and returns the client's tint there. */
	private int tint(int x, IBlockState state, int power) {
		BlockPos pos = new BlockPos(x, 1, 0);
		set(pos.func_177977_b(), Blocks.field_150348_b);
		world.func_175656_a(pos, state);
		// A power of 0 skips tile(pos), so the mixstone and multicolour blocks are tinted without
		// any tile being touched.
		if (power > 0) tile(pos).setPower(power);
		return Minecraft.func_71410_x().func_184125_al().func_186724_a(game.clientWorld.func_180495_p(pos), game.clientWorld, pos, 0);
	}

	private static IBlockState lines(Block block, boolean red, boolean green, boolean blue) {
		return block.func_176223_P().func_177226_a(BlockMixedCompressedPower.REDSTONE, red)
				.func_177226_a(BlockMixedCompressedPower.GREENSTONE, green).func_177226_a(BlockMixedCompressedPower.BLUESTONE, blue);
	}

	@Test
	void partsAndBlocksAreTintedByTheirLinesAndPower() {
		// Test blocks sit two apart in x, which leaves an empty column between them, so no two are
		// side by side until the neighbour placed at x 13.
		assertEquals(0xFFF55F00, tint(0, BlocksInit.mixed_wire.func_176223_P(), 0x300F));
		assertEquals(0xFFFDFD00, tint(2, BlocksInit.mixed_repeater.func_176223_P(), 0x3000));
		assertEquals(0xFFFD00FD, tint(4, BlocksInit.mixed_torch.func_176223_P(), 0x5F0F));
		assertEquals(0xFFD21414, tint(6, lines(BlocksInit.mixstone_block_red, true, false, false), 0));
		assertEquals(0xFF14D2D2, tint(8, lines(BlocksInit.mixstone_block_green, false, true, true), 0));
		assertEquals(0xFFD214D2, tint(10, lines(BlocksInit.mixstone_block_blue, true, false, true), 0));
		// This green-line block sits directly beside the multicolour block tinted at x 12, so the
		// expected colour below is the one seen with that neighbour present.
		world.func_175656_a(new BlockPos(13, 1, 0), lines(BlocksInit.mixstone_block_green, false, true, false));
		assertEquals(0xFF7FFF4C, tint(12, BlocksInit.multicolorBlock.func_176223_P(), 0));
		IBlockState wire = BlocksInit.mixed_wire.func_176223_P();
		// This test sets nothing at (0, 5, 0), and asking for the wire state's tint there gives
		// -1.
		assertEquals(-1, Minecraft.func_71410_x().func_184125_al().func_186724_a(wire, game.clientWorld, new BlockPos(0, 5, 0), 0));
	}
}
