/*
 * Places a compressed bluestone block one item at a time. The target cell is either the clicked
 * cell or its neighbour across the clicked face. Three placement checks must all pass before an
 * item is taken, the block is set with BLUESTONE true, and its neighbours are notified.
 */
package Items;

import Blocks.BlockMixedCompressedPower;
import Blocks.BlocksInit;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBluestoneBlock extends Item
{
	public ItemBluestoneBlock() {
		
        this.func_77637_a(CreativeTabs.field_78028_d);
        
	}
	
	/**
     * Called when this item is used when targetting a Block
     */
    public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
    	boolean flag = worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos);
        // flag chooses between the clicked cell and the cell across the clicked face.
        BlockPos blockpos = flag ? pos : pos.func_177972_a(facing);

        // All three checks use blockpos. If any one fails, the method returns FAIL with the stack
        // unchanged.
        if (playerIn.func_175151_a(blockpos, facing, stack) && worldIn.func_175716_a(worldIn.func_180495_p(blockpos).func_177230_c(), blockpos, false, facing, null, stack) && BlocksInit.mixstone_block_blue.func_176196_c(worldIn, blockpos))
        {
        	
        	--stack.field_77994_a;
        	
        	worldIn.func_175656_a(blockpos, BlocksInit.mixstone_block_blue.func_176223_P().func_177226_a(BlockMixedCompressedPower.BLUESTONE, true));
        	
        	Block block = worldIn.func_180495_p(blockpos).func_177230_c();
    		
    		if (block instanceof BlockMixedCompressedPower) {
    			
    			// Neighbours are notified only when the placed block really is a
    			// BlockMixedCompressedPower, so surrounding power logic can react to it.
    			worldIn.func_175685_c(blockpos, block);
    			
    		}
        	
            return EnumActionResult.SUCCESS;
            
        }
        else
        {
        	
            return EnumActionResult.FAIL;
            
        }
    }
}
