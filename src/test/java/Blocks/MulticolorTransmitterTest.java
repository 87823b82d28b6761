/*
 * Tests of the multicolor block and the redstone transmitter. A multicolor block placed beside a
 * powered block reports the lines it sees in two ways: as a colour word from
 * BlockMulticolor.getActualColor, and as a tint from the client's block colour handlers. tint
 * reads the client world, so it also checks that the state reached the client. A transmitter
 * placed by a player faces that player and sends the power beside it along its facing.
 */
package Blocks;

import static org.junit.jupiter.api.Assertions.*;

import Items.ItemsInit;

import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import main.GameTest;

import org.junit.jupiter.api.Test;

class MulticolorTransmitterTest extends GameTest {

	private BlockPos placeMulticolor(int x, int y, int z) {
		return placeOnStone(new BlockPos(x, y, z), Item.func_150898_a(BlocksInit.multicolorBlock));
	}

	/** The tint the game asks of the colour handlers, for the block in the client world. */
	private int tint(BlockPos pos) {
		return Minecraft.func_71410_x().func_184125_al().func_186724_a(game.clientWorld.func_180495_p(pos), game.clientWorld, pos, 0);
	}

	@Test
	void multicolorShowsThePowerBesideItLineByLineAsItsTint() {
		BlockPos block = placeOnStone(new BlockPos(0, 0, 0), ItemsInit.greenstone_block);
		hold(Items.field_151137_ax, 5);
		// Redstone used on the green block's north face adds red to it.
		game.rightClick(block, EnumFacing.NORTH, 0.5F, 0.5F, 0F);
		BlockPos lit = placeMulticolor(1, 0, 0);
		// With red and green at 15 the colour word is 0x0FF; the tint has full red and green,
		// while blue stays at 0x4C, the 76 of an unpowered channel.
		assertEquals(0x0FF, BlockMulticolor.getActualColor(world, lit));
		assertEquals(0xFFFFFF4C, tint(lit));

		// Only blue at 15: the bright channel tints the other two above the unpowered 0.3 (76).
		placeOnStone(new BlockPos(0, 0, 5), ItemsInit.bluestone_block);
		BlockPos blue = placeMulticolor(1, 0, 5);
		assertEquals(0xF00, BlockMulticolor.getActualColor(world, blue));
		assertEquals(0xFF7F7FFF, tint(blue));
		// A multicolor block at z=9 has no powered block beside it, so all three channels sit at
		// 0x4C.
		assertEquals(0xFF4C4C4C, tint(placeMulticolor(1, 0, 9)));
	}

	@Test
	void transmitterFacesItsPlacerAndSendsItsPowerSixteenBlocksAhead() {
		// The player stands east of the transmitter at x=20.5 with yaw 90, looking west, so the
		// placed transmitter faces east, toward the player.
		game.player.field_70165_t = 20.5;
		game.player.field_70163_u = 1;
		game.player.field_70161_v = 0.5;
		game.player.field_70177_z = 90F;
		BlockPos transmitter = placeOnStone(new BlockPos(0, 0, 0), Item.func_150898_a(BlocksInit.redstoneTransmitter));
		assertEquals(BlocksInit.redstoneTransmitter.func_176223_P().func_177226_a(BlockRedstoneTransmitter.FACING, EnumFacing.EAST),
				world.func_180495_p(transmitter));
		// A bluestone block beside the transmitter at z=1 gives it blue to send.
		placeOnStone(new BlockPos(0, 0, 1), ItemsInit.bluestone_block);

		// far is sixteen blocks east on the transmitter's row and gets the blue; beyond is one
		// block further, behind is west of it and offLine is off the row, and all three stay at 0.
		BlockPos far = placeMulticolor(16, 0, 0), beyond = placeMulticolor(17, 0, 0);
		BlockPos behind = placeMulticolor(-3, 0, 0), offLine = placeMulticolor(8, 0, 1);
		assertEquals(0xF00, BlockMulticolor.getActualColor(world, far));
		assertEquals(0xFF7F7FFF, tint(far));
		for (BlockPos dark : new BlockPos[] {beyond, behind, offLine})
			assertEquals(0, BlockMulticolor.getActualColor(world, dark), dark.toString());
	}
}
