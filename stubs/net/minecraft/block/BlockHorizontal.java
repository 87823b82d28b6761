// Stand-in for Minecraft 1.9: a block facing one of the four horizontal directions. Not the game's code.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.util.EnumFacing;

public abstract class BlockHorizontal extends Block {
	/** FACING (N, S, W, E) */
	public static final PropertyDirection field_185512_D = PropertyDirection.create("facing", EnumFacing.Plane.HORIZONTAL);

	protected BlockHorizontal(Material material) { super(material); }
}
