/*
 * Fills one chunk with stone, runs the registered world generators on it and records where
 * greenstone and bluestone ore landed. It then checks the overworld heights and checks that
 * dimensions -1 and 1 get none.
 */
package utiles;

import static org.junit.jupiter.api.Assertions.*;

import Blocks.BlocksInit;

import main.GameTest;

import net.minecraft.block.Block;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.jupiter.api.Test;

class OreGeneratorTest extends GameTest {

	/** Chunk (1, 2) filled with stone from y 0 to 47, then populated; returns the ore heights. */
	private static int[][] populate(World world) {
		// Chunk (1, 2) covers x 16-31 and z 32-47; flag 0 sets all 12,288 stone blocks without
		// sending updates.
		for (int x = 16; x < 32; x++)
			for (int z = 32; z < 48; z++)
				for (int y = 0; y < 48; y++)
					world.func_180501_a(new BlockPos(x, y, z), Blocks.field_150348_b.func_176223_P(), 0);
		GameRegistry.generateWorld(1, 2, world);
		// Each row is {lowest y, highest y, count}; 99 and -1 lie outside the scanned y 0-47, so
		// the first find sets both bounds.
		int[][] found = {{99, -1, 0}, {99, -1, 0}};
		// The scan reaches 8 blocks past every side of the chunk, so ore placed outside the
		// stone-filled area is still counted.
		for (int x = 8; x < 40; x++)
			for (int z = 24; z < 56; z++)
				for (int y = 0; y < 48; y++) {
					Block block = world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
					int[] f = block == BlocksInit.greenstone_ore ? found[0] : block == BlocksInit.bluestone_ore ? found[1] : null;
					if (f != null) {
						f[0] = Math.min(f[0], y);
						f[1] = Math.max(f[1], y);
						f[2]++;
					}
				}
		return found;
	}

	@Test
	void theOverworldGetsGreenstoneAndBluestoneOreAtTheirHeights() {
		int[][] found = populate(world);
		// Veins start at y 20 to 39 (greenstone) and 1 to 4 (bluestone) and spread less than 8 blocks.
		assertTrue(found[0][2] > 0 && found[0][0] > 20 - 8 && found[0][1] < 39 + 8);
		assertTrue(found[1][2] > 0 && found[1][0] >= 0 && found[1][1] < 4 + 8);
	}

	@Test
	void theNetherAndTheEndGetNoOre() {
		for (int dimension : new int[] {-1, 1}) {
			int[][] found = populate(PlayerControllerMP.start(dimension).world);
			assertEquals(0, found[0][2] + found[1][2]);
		}
	}
}
