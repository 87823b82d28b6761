/*
 * Places two custom ores into each newly generated chunk. It dispatches on dimension id, and only
 * dimension 0 places ore, through OreGeneratorHelper.
 */
package utiles;

import Blocks.BlocksInit;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkGenerator;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.fml.common.IWorldGenerator;

public class OreGenerator implements IWorldGenerator {

	private void nether(Random random, int x, int z, World world) {

	}

	private void overworld(Random random, int x, int z, World world) {
		
		
		// Twelve veins per chunk at y 20 to 39, because the helper draws y in [miny, maxy-1]; the
		// next line places thirty veins at y 1 to 4.
		OreGeneratorHelper.generateOre(BlocksInit.greenstone_ore.func_176223_P(), random, x, z, world, 12, 20, 40,2,8);
		OreGeneratorHelper.generateOre(BlocksInit.bluestone_ore.func_176223_P(), random, x, z, world, 30, 1, 5,2,8);

	}

	private void end(Random random, int x, int z, World world) {

	}

	public void generate(Random random, int chunkX, int chunkZ, World world,
			IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {

		// Chunk indices become block coordinates, e.g. chunk 3 starts at x 48, which the helper
		// then offsets by 0 to 15.
		chunkX *= 16;
		chunkZ *= 16;

		switch (world.field_73011_w.getDimension()) {
		case -1:
			nether(random, chunkX, chunkZ, world);
			break;
		case 0:
			overworld(random, chunkX, chunkZ, world);
			break;
		case 1:
			end(random, chunkX, chunkZ, world);
			break;
		}

	}

}
