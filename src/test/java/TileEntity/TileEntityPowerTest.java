/*
 * Checks that a TileEntityPower keeps its power and present flags when written to NBT and rebuilt
 * from the tag alone, and that the same values reach the client world's tile. saved prints the
 * power in hex, then the three flags in red, green, blue order.
 */
package TileEntity;

import static org.junit.jupiter.api.Assertions.*;

import Blocks.BlocksInit;

import main.GameTest;

import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

class TileEntityPowerTest extends GameTest {

	private static String saved(TileEntity te) {
		TileEntityPower t = (TileEntityPower) te;
		return Integer.toHexString(t.getPower()) + " " + t.getRedPresentAtStart() + t.getGreenPresentAtStart() + t.getBluePresentAtStart();
	}

	@Test
	void powerAndPresentFlagsSurviveSavingAndReachTheClient() {
		BlockPos pos = new BlockPos(3, 1, 4);
		set(pos.func_177977_b(), Blocks.field_150348_b);
		set(pos, BlocksInit.mixed_wire);
		// Flags 5 read back as red true, green false, blue true.
		tile(pos).setPresentAtStart((short) 5);
		tile(pos).setPower(0x5A3F);
		NBTTagCompound tag = new NBTTagCompound();
		tile(pos).func_145841_b(tag);
		// The tile is rebuilt from the tag alone, so its position must come from the tag as well.
		TileEntity loaded = TileEntity.func_145827_c(tag);
		assertEquals("5a3f truefalsetrue", saved(loaded));
		assertEquals(pos, loaded.func_174877_v());
		assertEquals("5a3f truefalsetrue", saved(game.clientWorld.func_175625_s(pos)));
	}
}
