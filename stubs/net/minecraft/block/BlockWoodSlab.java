// Stand-in for Minecraft 1.9: the half wooden slab (VARIANT = plank type, meta 0-5). Not the game's code.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.IBlockState;

/**
 * Concrete in this stub; the game's wooden slab class is abstract, with separate half and double
 * subclasses.
 */
public class BlockWoodSlab extends BlockSlab {
	/** VARIANT */
	public static final PropertyEnum<BlockPlanks.EnumType> field_176557_b = PropertyEnum.func_177709_a("variant", BlockPlanks.EnumType.class);

	public BlockWoodSlab() { super(Material.field_151575_d); }

	@Override protected IProperty<?> variant() { return field_176557_b; }
	@Override public IBlockState func_176203_a(int meta) { return withHalf(func_176223_P().func_177226_a(field_176557_b, BlockPlanks.EnumType.func_176837_a(meta & 7)), meta); }
	@Override public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176557_b).func_176839_a() | halfBit(state); }
	@Override public MapColor func_180659_g(IBlockState state) { return state.func_177229_b(field_176557_b).func_181070_c(); }
}
