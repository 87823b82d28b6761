/*
 * Defines a block holding three independent on/off channels (red, green and blue) in its state,
 * stored in metadata as bits 0x1, 0x2 and 0x4 by the two inverse conversion methods near the end.
 * A right-click with at least five of a channel's dust switches that channel on and takes five
 * items from heldItem. The block then stores the new state and notifies its neighbours. The packed
 * power value and the drop list are both read from the same three flags. The drop list also
 * depends on present_at_start.
 */
package Blocks;

import Items.ItemsInit;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockMixedCompressedPower extends Block {

	/**
	 * Each flag is declared once and shared by every state; a channel, once set, is only cleared
	 * by changing the stored meta.
	 */
	public static final PropertyBool REDSTONE = PropertyBool.func_177716_a("redstone");
	public static final PropertyBool GREENSTONE = PropertyBool.func_177716_a("greenstone");
	public static final PropertyBool BLUESTONE = PropertyBool.func_177716_a("bluestone");
	
	/**
	 * Read as a bit mask with the same layout as the metadata. A set bit suppresses that channel's
	 * dust in the drops. The values 4 and 2 also choose the base block dropped.
	 */
	public final int present_at_start;
	
	public BlockMixedCompressedPower(int present) {
		super(Material.field_151573_f);
		present_at_start = present;
		this.func_149711_c(5.0F);
		this.func_149752_b(10.0F);
		this.func_149672_a(SoundType.field_185852_e);
		this.func_149647_a(CreativeTabs.field_78028_d);
		
		// New blocks start with every channel off, which is meta 0.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(REDSTONE, Boolean.valueOf(false))
				                                            .func_177226_a(GREENSTONE, Boolean.valueOf(false))
				                                            .func_177226_a(BLUESTONE, Boolean.valueOf(false)));
	}
	
	@Override
	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
        // Nothing is derived from neighbours; the three stored flags are the whole state.
        return state;
    }
	
	@Override
	public boolean func_149744_f(IBlockState state) {
		return true;
	}
	
	@Override
	public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
		/**
		 * Red strength sits in the lowest four bits, green in the next four, blue in the four above.
		 * Without red, every bit from the 13th upwards is set.
		 */
		int power = 0;
		if(blockState.func_177229_b(REDSTONE)) power = 15;
		else power = -4096;
		if(blockState.func_177229_b(GREENSTONE)) power |= (15 << 4);
		if(blockState.func_177229_b(BLUESTONE)) power |= (15 << 8);
		
		return power;
	}
	
	@Override
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
        worldIn.func_184138_a(pos, state, state, 3); 
	}
	
	/**
     * Packs an opaque colour from the given channel flags, bright where set and dark otherwise.
     */
    @SideOnly(Side.CLIENT)
    public static int colorMultiplier(boolean blueIn, boolean greenIn, boolean redIn) {
        int i = 20;
        int j = 20;
        int k = 20;
        if(redIn) i = 210;
        if(greenIn) j = 210;
        if(blueIn) k = 210;

        // Alpha is forced to full. Red alone gives red 210 with green and blue 20. The parameters
        // arrive in blue, green, red order, the reverse of the packing order.
        return -16777216 | i << 16 | j << 8 | k;
    }
    
    @Override
    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
    	List<ItemStack> stack = super.getDrops(world, pos, state, fortune);
    	// The base drop comes from present_at_start: 4 gives a bluestone block, 2 a greenstone
    	// block, any other value the vanilla block from Blocks.field_150451_bX.
    	if(present_at_start == 4) {
    		stack.add(new ItemStack(ItemsInit.bluestone_block, 1));
    	} else if (present_at_start == 2) {
    		stack.add(new ItemStack(ItemsInit.greenstone_block, 1));
    	} else {
    		stack.add(new ItemStack(Item.func_150898_a(Blocks.field_150451_bX), 1));
    	}
    	// For example, with present_at_start 4 and blue and red set, the drops are a bluestone
    	// block and five red dust. No blue dust is added because bit 0x4 is set.
    	if(state.func_177229_b(BLUESTONE) == true && (present_at_start & 0x4) == 0) {
    		stack.add(new ItemStack(ItemsInit.bluestone_dust, 5));
    	}
    	if(state.func_177229_b(GREENSTONE) == true && (present_at_start & 0x2) == 0) {
    		stack.add(new ItemStack(ItemsInit.greenstone_dust, 5));
    	}
    	if(state.func_177229_b(REDSTONE) == true && (present_at_start & 0x1) == 0) {
    		stack.add(new ItemStack(Items.field_151137_ax, 5));
    	}
    	return stack;
    }
    
    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ) {
    	
    	boolean update = false;
    	// Without this player capability flag nothing happens. When field_72995_K is set the
    	// method returns true before any change, so only the other side edits the state.
    	if (!playerIn.field_71075_bZ.field_75099_e) {
            return false;
        } else if (worldIn.field_72995_K) {
            return true;
        }
    	// This null check guards the three item comparisons below, which all dereference the
    	// current item.
    	if (playerIn.field_71071_by.func_70448_g() == null) {
    		return false;
    	}
    	if(playerIn.field_71071_by.func_70448_g().func_77973_b() == ItemsInit.bluestone_dust &&
    	   !state.func_177229_b(BLUESTONE) && playerIn.field_71071_by.func_70448_g().field_77994_a > 4) {
    		state = state.func_177226_a(BLUESTONE, true);
    		// The count is lowered on heldItem, while the checks above read the inventory's
    		// current item.
    		heldItem.field_77994_a--;
    		heldItem.field_77994_a--;
    		heldItem.field_77994_a--;
    		heldItem.field_77994_a--;
    		heldItem.field_77994_a--;
    		update = true;
    	}
    	if(playerIn.field_71071_by.func_70448_g().func_77973_b() == ItemsInit.greenstone_dust &&
        !state.func_177229_b(GREENSTONE) && playerIn.field_71071_by.func_70448_g().field_77994_a > 4) {
 		   state = state.func_177226_a(GREENSTONE, true);
 		   heldItem.field_77994_a--;
 		   heldItem.field_77994_a--;
 		   heldItem.field_77994_a--;
 		   heldItem.field_77994_a--;
 		   heldItem.field_77994_a--;
 		   update = true;
    	}
    	if(playerIn.field_71071_by.func_70448_g().func_77973_b() == Items.field_151137_ax &&
    	   !state.func_177229_b(REDSTONE) && playerIn.field_71071_by.func_70448_g().field_77994_a > 4) {
    		state = state.func_177226_a(REDSTONE, true);
    		heldItem.field_77994_a--;
    		heldItem.field_77994_a--;
    		heldItem.field_77994_a--;
    		heldItem.field_77994_a--;
    		heldItem.field_77994_a--;
 		   update = true;
    	}
    	// The state is only written back, and neighbours notified, when some channel was switched
    	// on; otherwise the click is reported as not handled.
    	if(update) {
    	   worldIn.func_175656_a(pos, state);
           worldIn.func_175685_c(pos, this);
           return true;
    	} else {
           return false;
    	}
    }
    
	@Override
    public IBlockState func_176203_a(int meta) {
    	IBlockState state = this.func_176223_P();
    	// Each bit maps to one flag and higher bits are ignored. For example, meta 5 gives red and
    	// blue on with green off.
    	if((meta & 0x1) == 0)
    		state = state.func_177226_a(REDSTONE, false);
    	else
    		state = state.func_177226_a(REDSTONE, true);
    	if((meta & 0x2) == 0)
    		state = state.func_177226_a(GREENSTONE, false);
    	else
    		state = state.func_177226_a(GREENSTONE, true);
    	if((meta & 0x4) == 0)
    		state = state.func_177226_a(BLUESTONE, false);
    	else
    		state = state.func_177226_a(BLUESTONE, true);
        return state;
    }
    
	@Override
    public int func_176201_c(IBlockState state) {
    	// This is the inverse of the conversion above, so meta 5 round-trips to the same state and
    	// back to 5.
    	int i = 0;
    	if( state.func_177229_b(REDSTONE) ) i = 0x1;
    	if( state.func_177229_b(GREENSTONE) ) i |= 0x2;
    	if( state.func_177229_b(BLUESTONE) ) i |= 0x4;
        return i;
    }
	
	@Override
    protected BlockStateContainer func_180661_e() {
        // Three boolean properties give eight states, which match the eight values of the three
        // metadata bits.
        return new BlockStateContainer(this, new IProperty[] {REDSTONE, GREENSTONE, BLUESTONE});
    }
	
	@SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k()  {
        return BlockRenderLayer.CUTOUT_MIPPED;
    }
}
