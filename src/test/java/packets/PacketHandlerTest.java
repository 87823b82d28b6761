/*
 * Tests of UpdateTilePackage delivery. send fills a message with a position and power word and
 * broadcasts it on the mod's network channel. The handler does its work on the client's main
 * thread, so a client tile changes only when runScheduledTasks runs the queued work.
 */
package packets;

import static org.junit.jupiter.api.Assertions.*;

import Blocks.BlocksInit;

import TileEntity.TileEntityPower;

import main.ExtendedRedstonePower;
import main.GameTest;

import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

class PacketHandlerTest extends GameTest {

	private static void send(BlockPos pos, int power) {
		UpdateTilePackage message = new UpdateTilePackage();
		message.pos = pos;
		message.powerMeta = power;
		ExtendedRedstonePower.network.sendToAll(message);
	}

	@Test
	void anUpdateSentToTheClientSetsThePowerOfItsTileInTheClientsFrame() {
		BlockPos pos = new BlockPos(3, 64, 3);
		set(pos, BlocksInit.mixed_wire);
		TileEntityPower client = (TileEntityPower) game.clientWorld.func_175625_s(pos);
		send(pos, 0x31A5);
		assertEquals(0, client.getPower()); // not from the network thread
		Minecraft.func_71410_x().runScheduledTasks();
		assertEquals(0x31A5, client.getPower());
		// The server tile stays at zero; the message changes only the client copy.
		assertEquals(0, tile(pos).getPower());
	}

	@Test
	void anUpdateForAPlaceWithoutAMixedTileIsDropped() {
		BlockPos air = new BlockPos(0, 64, 0), chest = new BlockPos(2, 64, 0);
		set(chest, Blocks.field_150486_ae);
		send(air, 0x31A5);
		send(chest, 0x31A5);
		// Air and a chest have no mixed tile there, so running the queued updates must not throw.
		assertDoesNotThrow(Minecraft.func_71410_x()::runScheduledTasks);
	}
}
