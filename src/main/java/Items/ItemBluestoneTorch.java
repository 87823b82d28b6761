/*
 * Places a mixed torch on the clicked face, unless the clicked block is already a mixed torch or
 * the face is DOWN. A successful placement takes one item, presets the torch's TileEntityPower,
 * and then notifies all six neighbours of blockpos, since a torch can power cells on every side.
 */
package Items;

import Blocks.BlockMixedTorch;
import Blocks.BlocksInit;

import TileEntity.TileEntityPower;

import net.minecraft.block.Block;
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

public class ItemBluestoneTorch extends Item
{
	public ItemBluestoneTorch() {
		
        this.func_77637_a(CreativeTabs.field_78028_d);
        
	}
	
    public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
    	boolean flag = worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos);
        BlockPos blockpos = flag ? pos : pos.func_177972_a(facing);
        
        // Clicking an existing mixed torch skips placement entirely and drops to the final FAIL.
        if(worldIn.func_180495_p(pos).func_177230_c() != BlocksInit.mixed_torch) {
	        if (playerIn.func_175151_a(blockpos, facing, stack)
	        		&& worldIn.func_175716_a(worldIn.func_180495_p(blockpos).func_177230_c(), blockpos, false, facing, null,
							stack)
					&& BlocksInit.mixed_torch.func_176196_c(worldIn, blockpos)
					&& facing != EnumFacing.DOWN) // a torch cannot hang under a block
	        {
	        	
	        	--stack.field_77994_a;
	        	
	        	// The clicked face becomes the torch's facing; this is why DOWN is excluded above.
	        	worldIn.func_175656_a(blockpos, BlocksInit.mixed_torch.func_176223_P().func_177226_a(BlockMixedTorch.field_176596_a, facing));
	        	
	        	TileEntity tile = worldIn.func_175625_s(blockpos);
	        	
	        	if (tile instanceof TileEntityPower) {
	        		
	        		((TileEntityPower) tile).setPower(4 * 5056);
	        		((TileEntityPower) tile).setPresentAtStart((short) 4);

	        	}
	        	
	        	Block block = worldIn.func_180495_p(blockpos).func_177230_c();
	    		
	    		if (block instanceof BlockMixedTorch) {
	    			
	    			// EnumFacing.values() yields all six directions, so every neighbour of the new
	    			// torch is notified with the torch as source.
	    			for (EnumFacing enumfacing : EnumFacing.values())
	    	        {
	    	            worldIn.func_175685_c(blockpos.func_177972_a(enumfacing), block);
	    	        }
	    			
	    		}
	
	            return EnumActionResult.SUCCESS;
	            
	        }
            else
            {
            	
                return EnumActionResult.FAIL;
                
            }
        }
        
        // This is reached only when the clicked block is a mixed torch.
        return EnumActionResult.FAIL;
    }
}
