// Stand-in for Minecraft 1.9: an ore vein generator (a random walk of about `size` steps). Not the game's code.
package net.minecraft.world.gen.feature;

import java.util.Random;
import com.google.common.base.Predicate;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenMinable {
	private final IBlockState ore;
	private final int size;
	private final Predicate<IBlockState> target;

	public WorldGenMinable(IBlockState ore, int size, Predicate<IBlockState> target) {
		this.ore = ore; this.size = size; this.target = target;
	}

	/** generate: walks from pos (at most size blocks away on each axis), replacing the blocks the predicate accepts */
	public boolean func_180709_b(World world, Random rand, BlockPos pos) {
		int[] o = new int[3];
		// Minecraft places spheres along a random line; this walk shapes veins differently.
		for (int i = 0; i < size; i++) {
			BlockPos p = pos.func_177982_a(o[0], o[1], o[2]);
			if (target.apply(world.func_180495_p(p))) world.func_180501_a(p, ore, 2);
			int axis = rand.nextInt(3);
			o[axis] = Math.max(-size, Math.min(size, o[axis] + (rand.nextBoolean() ? 1 : -1)));
		}
		return true;
	}
}
