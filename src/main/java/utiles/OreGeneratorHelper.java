package utiles;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.block.state.pattern.BlockMatcher;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenMinable;

public class OreGeneratorHelper {
	public static void generateOre(IBlockState state, Random random, int x, int z, World world,int attempts,int miny, int maxy, int minVeinSize, int maxVeinSize)
	{
		// This overload supplies a fixed default block as the block that veins may replace.
		generateOre(state,Blocks.field_150348_b,random,x,z,world,attempts,miny,maxy,minVeinSize,maxVeinSize);
	}
	public static void generateOre(IBlockState state,Block blockIn, Random random, int x, int z, World world,int attempts,int miny, int maxy, int minVeinSize, int maxVeinSize)
	{
		 
		 // nextInt needs a positive bound, so maxVeinSize must exceed minVeinSize or this throws.
		 // The result lies in [min, max-1], so 2 and 8 give a size from 2 to 7. It is drawn once
		 // and shared by every attempt in this call.
		 int veinSize = minVeinSize +random.nextInt(maxVeinSize-minVeinSize);
		
		 // Also passed to nextInt, so maxy must exceed miny. Heights then fall in [miny, maxy-1].
		 int highRange = maxy-miny;
		 
		 for (int i = 0; i<attempts;i++)
		 {
			 // Offsets 0 to 15 keep each attempt inside the chunk that starts at x, z.
			 int posX = x + random.nextInt(16);
			 int posY = random.nextInt(highRange) + miny;
			 int posZ = z + random.nextInt(16);
			 
			 (new WorldGenMinable(state,veinSize,BlockMatcher.func_177642_a(blockIn))).func_180709_b(world, random, new BlockPos(posX,posY,posZ));
		 }
	}
}
