// Stand-in for Minecraft 1.9: a block with one value for each of its properties. Not the game's code.
package net.minecraft.block.state;

import java.util.Collection;
import com.google.common.collect.ImmutableMap;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public interface IBlockState {
	Block func_177230_c();
	<T extends Comparable<T>> T func_177229_b(IProperty<T> property);
	<T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);
	<T extends Comparable<T>> IBlockState func_177231_a(IProperty<T> property);
	ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b();
	Collection<IProperty<?>> func_177227_a();
	IBlockState func_185899_b(IBlockAccess world, BlockPos pos);
	int func_185911_a(IBlockAccess world, BlockPos pos, EnumFacing side);
	int func_185893_b(IBlockAccess world, BlockPos pos, EnumFacing side);
	boolean func_185897_m();
	boolean func_185896_q();
	boolean func_185914_p();
	boolean func_185915_l();
	boolean func_185912_n();
	Material func_185904_a();
	IBlockState func_185907_a(Rotation rot);
	IBlockState func_185902_a(Mirror mirror);
}
