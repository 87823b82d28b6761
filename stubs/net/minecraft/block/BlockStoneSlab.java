// Stand-in for Minecraft 1.9: the half stone slab (VARIANT stone … quartz = meta 0-7). Not the game's code.
package net.minecraft.block;

import java.util.Locale;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public class BlockStoneSlab extends BlockSlab {
	/** VARIANT */
	public static final PropertyEnum<EnumType> field_176556_M = PropertyEnum.func_177709_a("variant", EnumType.class);

	public BlockStoneSlab() { super(Material.field_151576_e); }

	@Override protected IProperty<?> variant() { return field_176556_M; }
	@Override public IBlockState func_176203_a(int meta) { return withHalf(func_176223_P().func_177226_a(field_176556_M, EnumType.func_176625_a(meta & 7)), meta); }
	@Override public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176556_M).func_176624_a() | halfBit(state); }
	@Override public MapColor func_180659_g(IBlockState state) { return state.func_177229_b(field_176556_M).func_181074_c(); }

	public enum EnumType implements IStringSerializable {
		STONE(MapColor.STONE), SAND(MapColor.SAND), WOOD(MapColor.WOOD), COBBLESTONE(MapColor.STONE), BRICK(MapColor.RED),
		SMOOTHBRICK(MapColor.STONE), NETHERBRICK(MapColor.NETHERRACK), QUARTZ(MapColor.QUARTZ);

		private final MapColor color;

		EnumType(MapColor color) { this.color = color; }

		/** getMetadata */
		public int func_176624_a() { return ordinal(); }
		/** getMapColor */
		public MapColor func_181074_c() { return color; }
		/** byMetadata (unknown → STONE) */
		public static EnumType func_176625_a(int meta) { return meta >= 0 && meta < values().length ? values()[meta] : STONE; }
		/**
		 * These are lower-cased constant names, so WOOD, SMOOTHBRICK and NETHERBRICK give wood,
		 * smoothbrick and netherbrick, where the game uses wood_old, stone_brick and nether_brick.
		 */
		public String func_176610_l() { return name().toLowerCase(Locale.ROOT); }
		@Override public String toString() { return func_176610_l(); }
	}
}
