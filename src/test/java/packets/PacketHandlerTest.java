package packets;

import static org.junit.jupiter.api.Assertions.*;

import Blocks.BlocksInit;

import TileEntity.TileEntityPower;

import main.ExtendedRedstonePower;
import main.GameTest;

import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

class PacketHandlerTest extends GameTest {

	@Test
	void anUpdateSentToTheClientSetsThePowerOfItsTile() {
		BlockPos pos = new BlockPos(3, 64, 3);
		set(pos, BlocksInit.mixed_wire);
		UpdateTilePackage message = new UpdateTilePackage();
		message.pos = pos;
		message.powerMeta = 0x31A5;
		ExtendedRedstonePower.network.sendToAll(message);
		assertEquals(0x31A5, ((TileEntityPower) game.clientWorld.func_175625_s(pos)).getPower());
		assertEquals(0, tile(pos).getPower());
	}
}
