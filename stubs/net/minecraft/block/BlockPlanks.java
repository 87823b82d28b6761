// Stand-in for Minecraft 1.9: wooden planks; its VARIANT and plank types (oak … dark_oak = meta 0-5) are used.
// Not the game's code.
package net.minecraft.block;

import java.util.Locale;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

/**
 * Unlike the game's planks, this stub overrides neither damageDropped nor getMapColor, so every
 * variant drops with damage 0 and maps with the material's colour.
 */
public class BlockPlanks extends Block {
	/** VARIANT */
	public static final PropertyEnum<EnumType> field_176383_a = PropertyEnum.func_177709_a("variant", EnumType.class);

	public BlockPlanks() { super(Material.field_151575_d); }

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176383_a); }
	@Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176383_a, EnumType.func_176837_a(meta)); }
	@Override public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176383_a).func_176839_a(); }

	public enum EnumType implements IStringSerializable {
		OAK(MapColor.WOOD), SPRUCE(MapColor.OBSIDIAN), BIRCH(MapColor.SAND), JUNGLE(MapColor.DIRT), ACACIA(MapColor.ADOBE), DARK_OAK(MapColor.BROWN);

		private final MapColor color;

		EnumType(MapColor color) { this.color = color; }

		/** getMetadata */
		public int func_176839_a() { return ordinal(); }
		/** getMapColor */
		public MapColor func_181070_c() { return color; }
		/** byMetadata (unknown, e.g. 6 or 7 → OAK) */
		public static EnumType func_176837_a(int meta) { return meta >= 0 && meta < values().length ? values()[meta] : OAK; }
		public String func_176610_l() { return name().toLowerCase(Locale.ROOT); }
		@Override public String toString() { return func_176610_l(); }
	}
}
