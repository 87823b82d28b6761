package Blocks;

import Items.ItemsInit;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

/**
 * Bluestone ore: the greenstone ore's behaviour with its own lit and unlit blocks and dust.
 */
public class BlockBluestoneOre extends BlockGreenstoneOre {

	/**
	 * Everything except the lit block, the unlit block and the dust below is inherited from the
	 * greenstone ore.
	 */
	public BlockBluestoneOre(boolean isOn) {
		super(isOn);
	}

	@Override
	protected Block unlitBlock() {
		return BlocksInit.bluestone_ore;
	}

	@Override
	protected Block litBlock() {
		return BlocksInit.lit_bluestone_ore;
	}

	@Override
	protected Item dust() {
		return ItemsInit.bluestone_dust;
	}
}
