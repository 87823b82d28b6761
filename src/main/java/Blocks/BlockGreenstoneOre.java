package Blocks;

import Items.ItemsInit;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Greenstone ore, in an unlit and a lit block like redstone ore: touching the unlit one swaps in
 * the lit one, which goes back to unlit on its random tick.
 */
public class BlockGreenstoneOre extends Block {

	private final boolean isOn;

	/**
	 * isOn fixes this instance's role for its whole life; lighting and unlighting swap between the
	 * two registered blocks instead.
	 */
	public BlockGreenstoneOre(boolean isOn) {
		super(Material.field_151576_e);
		this.isOn = isOn;
		this.func_149711_c(3.0F);
		this.func_149752_b(5.0F);
		this.func_149672_a(SoundType.field_185851_d);
		// Only the lit block ticks and glows; only the unlit one is shown in the creative tab.
		if (isOn) {
			this.func_149675_a(true);
			// The same light as redstone ore: 0.625 of full light, 9 of 15 once truncated.
			this.func_149715_a(0.625F);
		} else {
			this.func_149647_a(CreativeTabs.field_78028_d);
		}
	}

	/** The unlit block of this ore. */
	protected Block unlitBlock() {
		return BlocksInit.greenstone_ore;
	}

	/** The lit block of this ore. */
	protected Block litBlock() {
		return BlocksInit.lit_greenstone_ore;
	}

	/** The dust this ore drops. */
	protected Item dust() {
		return ItemsInit.greenstone_dust;
	}

	/** Swaps the unlit ore for the lit one; the lit one stays as it is. */
	private void activate(World worldIn, BlockPos pos) {
		// Without this check a lit ore would set its own lit state again on every touch.
		if (!isOn) {
			worldIn.func_175656_a(pos, litBlock().func_176223_P());
		}
	}

	@Override
	public void func_180649_a(World worldIn, BlockPos pos, EntityPlayer playerIn) {
		activate(worldIn, pos);
	}

	@Override
	public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn) {
		activate(worldIn, pos);
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ) {
		activate(worldIn, pos);
		// Returns false so a held item is still used, as with redstone ore.
		return false;
	}

	@Override
	public void func_180645_a(World worldIn, BlockPos pos, IBlockState state, Random random) {
		// Only the lit block has ticking enabled; the check still keeps a tick on an unlit one
		// from changing it.
		if (isOn) {
			worldIn.func_175656_a(pos, unlitBlock().func_176223_P());
		}
	}

	/**
	 * Fortune is ignored: the item is always this ore's dust, and the count below ignores it too.
	 */
	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return dust();
	}

	@Override
	public int func_149745_a(Random random) {
		// Four or five dust per ore.
		return 4 + random.nextInt(2);
	}
}
