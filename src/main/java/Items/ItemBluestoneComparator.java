/*
 * Places a mixed comparator facing hor_face, which is derived from the player's horizontal facing.
 * The clicked block first gets a chance to act on the click; only if it declines is an item taken
 * and the comparator set. After that its TileEntityPower is preset, and the single neighbour in
 * front along hor_face is notified.
 */
package Items;

import Blocks.BlockMixedComparator;
import Blocks.BlocksInit;

import TileEntity.TileEntityPower;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBluestoneComparator extends Item
{
	public ItemBluestoneComparator() {
		
        this.func_77637_a(CreativeTabs.field_78028_d);
        
	}
	
    public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
    	// hor_face both orients the new block and selects the one neighbour notified after
    	// placement.
    	EnumFacing hor_face = playerIn.func_174811_aO().func_176734_d();
    	boolean flag = worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos);
        BlockPos blockpos = flag ? pos : pos.func_177972_a(facing);

        if (playerIn.func_175151_a(blockpos, facing, stack) && worldIn.func_175716_a(worldIn.func_180495_p(blockpos).func_177230_c(), blockpos, false, facing, null, stack) && BlocksInit.mixed_comparator.func_176196_c(worldIn, blockpos))
        {
        	
        	// The clicked block at pos, not blockpos, is consulted here. A true result from
        	// func_180639_a ends the use with FAIL and takes no item.
        	IBlockState iblockstate = worldIn.func_180495_p(pos);
            Block block = iblockstate.func_177230_c();

            if (!block.func_180639_a(worldIn, pos, iblockstate, playerIn, hand, null, facing, hitX, hitY, hitZ))
            {
	        	--stack.field_77994_a;
	        	
	        	// The comparator is set at blockpos, while the notification goes to the cell one
	        	// step further along hor_face.
	        	worldIn.func_175656_a(blockpos, BlocksInit.mixed_comparator.func_176223_P().func_177226_a(BlockMixedComparator.field_185512_D, hor_face));
	        	
	        	TileEntity tile = worldIn.func_175625_s(blockpos);
	        	
	        	if (tile instanceof TileEntityPower) {
	        		
	        		((TileEntityPower) tile).setPower(4 * 4096);
	        		((TileEntityPower) tile).setPresentAtStart((short) 4);

	        	}
	        	
	        	// Only the block in front of the output is notified, with the placed block as the
	        	// source.
	        	worldIn.func_175685_c(blockpos.func_177972_a(hor_face), BlocksInit.mixed_comparator);
	
	            return EnumActionResult.SUCCESS;
	            
            }
            else
            {
            	
                return EnumActionResult.FAIL;
                
            }
            
        } else {
        	
            // This is reached when the player, world or comparator placement check on blockpos
            // fails.
            return EnumActionResult.FAIL;
            
        }
    }
}
