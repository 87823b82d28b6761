// Stand-in for Minecraft 1.9: a torch, standing on a block or fixed to a wall (FACING points away from it).
// Not the game's code.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockTorch extends Block {
	/** FACING: UP, N, S, W, E (no DOWN) */
	public static final PropertyDirection field_176596_a = PropertyDirection.create("facing", f -> f != EnumFacing.DOWN);

	protected BlockTorch() {
		super(Material.field_151594_q);
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176596_a, EnumFacing.UP));
	}

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176596_a); }
	@Override public boolean func_149662_c(IBlockState state) { return false; }
	@Override public boolean func_149686_d(IBlockState state) { return false; }

	/** The block a torch facing f would hang on gives a solid face (glass also holds a standing torch). */
	private boolean hasSupport(World world, BlockPos pos, EnumFacing f) {
		if (f == EnumFacing.DOWN) return false;
		BlockPos p = pos.func_177972_a(f.func_176734_d());
		IBlockState s = world.func_180495_p(p);
		// Only glass is added for a standing torch here; the game also takes fences, cobblestone
		// walls and stained glass.
		return s.func_177230_c().isSideSolid(s, world, p, f) || f == EnumFacing.UP && s.func_177230_c() == Blocks.field_150359_w;
	}

	/** canPlaceBlockAt: some allowed facing has support */
	@Override public boolean func_176196_c(World world, BlockPos pos) {
		for (EnumFacing f : field_176596_a.func_177700_c()) if (hasSupport(world, pos, f)) return true;
		return false;
	}

	/** onBlockPlaced: the clicked face if supported, else a supported wall, else standing */
	@Override public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		if (hasSupport(world, pos, facing)) return func_176223_P().func_177226_a(field_176596_a, facing);
		for (EnumFacing f : EnumFacing.Plane.HORIZONTAL) if (hasSupport(world, pos, f)) return func_176223_P().func_177226_a(field_176596_a, f);
		return func_176223_P();
	}

	@Override public void func_176204_a(World world, BlockPos pos, IBlockState state, Block neighbor) { func_176592_e(world, pos, state); }

	/** onNeighborChangeInternal: drops the torch and sets air when its support is gone (true), else false */
	protected boolean func_176592_e(World world, BlockPos pos, IBlockState state) {
		if (hasSupport(world, pos, state.func_177229_b(field_176596_a))) return false;
		func_176226_b(world, pos, state, 0);
		world.func_175698_g(pos);
		return true;
	}

	/** EAST 1, WEST 2, SOUTH 3, NORTH 4, anything else UP */
	@Override public IBlockState func_176203_a(int meta) {
		EnumFacing f = meta == 1 ? EnumFacing.EAST : meta == 2 ? EnumFacing.WEST : meta == 3 ? EnumFacing.SOUTH : meta == 4 ? EnumFacing.NORTH : EnumFacing.UP;
		return func_176223_P().func_177226_a(field_176596_a, f);
	}

	@Override public int func_176201_c(IBlockState state) {
		switch (state.func_177229_b(field_176596_a)) {
			case EAST: return 1;
			case WEST: return 2;
			case SOUTH: return 3;
			case NORTH: return 4;
			default: return 5;
		}
	}
}
