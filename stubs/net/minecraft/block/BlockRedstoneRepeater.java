// Stand-in for Minecraft 1.9: the vanilla repeater (FACING, DELAY 1-4, LOCKED); meta = horizontal index | (DELAY-1) << 2.
// Not the game's code.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;

/**
 * The game's repeater sets LOCKED in getActualState from the diodes beside it; this stub does not
 * override getActualState, so LOCKED is never worked out from neighbours.
 */
public class BlockRedstoneRepeater extends BlockRedstoneDiode {
	public static final PropertyBool LOCKED = PropertyBool.func_177716_a("locked");
	public static final PropertyInteger DELAY = PropertyInteger.func_177719_a("delay", 1, 4);

	public BlockRedstoneRepeater(boolean powered) {
		super(powered);
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_185512_D, EnumFacing.NORTH).func_177226_a(DELAY, 1).func_177226_a(LOCKED, false));
	}

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_185512_D, DELAY, LOCKED); }
	@Override public IBlockState func_176203_a(int meta) {
		return func_176223_P().func_177226_a(field_185512_D, EnumFacing.func_176731_b(meta)).func_177226_a(DELAY, 1 + (meta >> 2 & 3));
	}
	@Override public int func_176201_c(IBlockState state) {
		return state.func_177229_b(field_185512_D).func_176736_b() | state.func_177229_b(DELAY) - 1 << 2;
	}
	@Override public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Items.field_151107_aW; }
}
