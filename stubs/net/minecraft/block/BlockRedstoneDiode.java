// Stand-in for Minecraft 1.9: base of the vanilla repeater and comparator (kept as placed, not simulated).
// Not the game's code.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public abstract class BlockRedstoneDiode extends BlockHorizontal {
	protected final boolean powered;

	protected BlockRedstoneDiode(boolean powered) {
		super(Material.field_151594_q);
		this.powered = powered;
	}

	/** isSameDiode: the state's block is this diode, powered or not */
	public boolean func_185547_C(IBlockState state) { return state.func_177230_c().getClass() == getClass(); }
	@Override public boolean func_149662_c(IBlockState state) { return false; }
	@Override public boolean func_149686_d(IBlockState state) { return false; }
}
