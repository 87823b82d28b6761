// Stand-in for Minecraft 1.9: a half slab (HALF top or bottom, plus a VARIANT); meta = variant | 8 for top.
// Not the game's code.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * In this stub a slab has no double form; the game's slab also has a double state, which counts as
 * a full opaque cube with a full-block box.
 */
public abstract class BlockSlab extends Block {
	/** HALF */
	public static final PropertyEnum<EnumBlockHalf> field_176554_a = PropertyEnum.func_177709_a("half", EnumBlockHalf.class);
	private static final AxisAlignedBB BOTTOM_AABB = new AxisAlignedBB(0, 0, 0, 1, 0.5, 1), TOP_AABB = new AxisAlignedBB(0, 0.5, 0, 1, 1, 1);

	protected BlockSlab(Material material) {
		super(material);
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176554_a, EnumBlockHalf.BOTTOM));
	}

	protected abstract IProperty<?> variant();

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176554_a, variant()); }
	private boolean top(IBlockState state) { return state.func_177229_b(field_176554_a) == EnumBlockHalf.TOP; }
	@Override public boolean func_149662_c(IBlockState state) { return false; }
	@Override public boolean func_149686_d(IBlockState state) { return false; }
	@Override public boolean func_185481_k(IBlockState state) { return top(state); }
	@Override public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
		return side == (top(state) ? EnumFacing.UP : EnumFacing.DOWN);
	}
	@Override public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) { return top(state) ? TOP_AABB : BOTTOM_AABB; }

	/** TOP when placed against a ceiling or on the upper half of a side, else BOTTOM */
	@Override public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		boolean top = facing == EnumFacing.DOWN || facing != EnumFacing.UP && hitY > 0.5;
		return super.func_180642_a(world, pos, facing, hitX, hitY, hitZ, meta, placer).func_177226_a(field_176554_a, top ? EnumBlockHalf.TOP : EnumBlockHalf.BOTTOM);
	}

	@Override public int func_180651_a(IBlockState state) { return func_176201_c(state) & 7; }
	protected int halfBit(IBlockState state) { return top(state) ? 8 : 0; }
	protected IBlockState withHalf(IBlockState state, int meta) {
		return state.func_177226_a(field_176554_a, (meta & 8) != 0 ? EnumBlockHalf.TOP : EnumBlockHalf.BOTTOM);
	}

	public enum EnumBlockHalf implements IStringSerializable {
		TOP, BOTTOM;
		public String func_176610_l() { return this == TOP ? "top" : "bottom"; }
		@Override public String toString() { return func_176610_l(); }
	}
}
