// Stand-in for Minecraft 1.9: the vanilla comparator (FACING, MODE, POWERED); meta = horizontal index | 4 subtract | 8 powered.
// Not the game's code.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;

/**
 * The game's comparator implements ITileEntityProvider and keeps its output signal in a
 * TileEntityComparator; this stub has no tile entity.
 */
public class BlockRedstoneComparator extends BlockRedstoneDiode {
	public static final PropertyBool POWERED = PropertyBool.func_177716_a("powered");
	public static final PropertyEnum<Mode> MODE = PropertyEnum.func_177709_a("mode", Mode.class);

	public BlockRedstoneComparator(boolean powered) {
		super(powered);
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_185512_D, EnumFacing.NORTH).func_177226_a(POWERED, false).func_177226_a(MODE, Mode.COMPARE));
	}

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_185512_D, MODE, POWERED); }
	@Override public IBlockState func_176203_a(int meta) {
		return func_176223_P().func_177226_a(field_185512_D, EnumFacing.func_176731_b(meta)).func_177226_a(POWERED, (meta & 8) != 0)
				.func_177226_a(MODE, (meta & 4) != 0 ? Mode.SUBTRACT : Mode.COMPARE);
	}
	@Override public int func_176201_c(IBlockState state) {
		return state.func_177229_b(field_185512_D).func_176736_b() | (state.func_177229_b(MODE) == Mode.SUBTRACT ? 4 : 0)
				| (state.func_177229_b(POWERED) ? 8 : 0);
	}
	@Override public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Items.field_151132_bS; }

	public enum Mode implements IStringSerializable {
		COMPARE, SUBTRACT;
		public String func_176610_l() { return name().toLowerCase(); }
		@Override public String toString() { return func_176610_l(); }
	}
}
