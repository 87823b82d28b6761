/*
 * Turns one held item into bluestone in one of six ways, tested in this order: a bottom wooden
 * slab clicked at hitY 0.5 becomes a wired wooden slab in place; a top wooden slab in the target
 * cell becomes a top-half wired wooden slab; the same two cases for stone slabs; either of two
 * specific blocks is swapped for a mixed torch; otherwise a plain mixed wire is placed. Each
 * successful branch takes one item, then sets up the new block's TileEntityPower if it has one,
 * then re-reads the block and asks it to refresh. Because of the order, a bottom slab hit at 0.5
 * never reaches the later checks.
 */
package Items;

import Blocks.BlockMixedTorch;
import Blocks.BlockMixedWire;
import Blocks.BlockMixedWireHalf;
import Blocks.BlockMixedWireStone;
import Blocks.BlockMixedWireWood;
import Blocks.BlocksInit;

import TileEntity.TileEntityPower;

import net.minecraft.block.Block;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.BlockStoneSlab;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBluestone extends Item
{
	public ItemBluestone() {
		
        // Puts the item in creative tab field_78028_d; the constructor sets nothing else.
        this.func_77637_a(CreativeTabs.field_78028_d);
        
	}
	
    /**
     * Returns SUCCESS only from a branch that changed the world and took one item. It returns
     * FAIL, with the stack untouched, when the player check on the target cell fails or when the
     * fallback wire cannot be placed.
     */
    public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
    	boolean flag = worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos);
        // blockpos is either the clicked cell or its neighbour across the clicked face, chosen by
        // flag. Slab branches two and four and the wire fallback act on blockpos, while branches
        // one and three and the torch branch act on pos itself.
        BlockPos blockpos = flag ? pos : pos.func_177972_a(facing);
        
        // This player check runs on blockpos even for branches that later change pos, so a failure
        // here blocks every branch.
        if (playerIn.func_175151_a(blockpos, facing, stack))
        {
	        // Top face of a bottom wooden slab: the slab itself becomes a wired slab
	        if(worldIn.func_180495_p(pos).func_177230_c() == Blocks.field_150376_bx && hitY == 0.5 && worldIn.func_180495_p(pos).func_177229_b(BlockSlab.field_176554_a) == BlockSlab.EnumBlockHalf.BOTTOM) {
	        	
	        	// The slab's state is read before it is overwritten, because its BlockPlanks
	        	// variant has to be carried onto the wired slab.
	        	IBlockState state = worldIn.func_180495_p(pos);
	        	
	        	worldIn.func_175656_a(pos, BlocksInit.mixed_wire_wood.func_176223_P().func_177226_a(BlockMixedWireWood.VARIANT, state.func_177229_b(BlockPlanks.field_176383_a)));
	        	stack.field_77994_a--;
	        	
	        	// The tile entity is fetched only after the block is set, since it belongs to the
	        	// newly placed block.
	        	TileEntity tile = worldIn.func_175625_s(pos);
	        	
	        	if (tile instanceof TileEntityPower) {
	        		
	        		((TileEntityPower) tile).setBluePresentToTile();
	        		
	        	}
	        	
	        	// The state is re-read rather than reusing the old slab state, so updateState
	        	// receives the wired block. The instanceof check skips the refresh if the set did
	        	// not produce a BlockMixedWireHalf.
	        	state = worldIn.func_180495_p(pos);
	        	Block block = state.func_177230_c();
	    		
	    		if (block instanceof BlockMixedWireHalf) {
	    			
	    			((BlockMixedWireHalf) block).updateState(worldIn, pos, state);
	    			
	    		}
	        	
	        	return EnumActionResult.SUCCESS;
	        	
	        } else if(worldIn.func_180495_p(blockpos).func_177230_c() == Blocks.field_150376_bx && worldIn.func_180495_p(blockpos).func_177229_b(BlockSlab.field_176554_a) == BlockSlab.EnumBlockHalf.TOP && BlocksInit.mixed_wire.func_176196_c(worldIn, blockpos)) {
	        	
	        	// This branch is reached only when the first did not match. It needs a top wooden
	        	// slab at blockpos and mixed_wire's placement test to pass there.
	        	IBlockState state = worldIn.func_180495_p(blockpos);
	        	
	        	// HALF is forced to TOP so that the wired block matches the upper slab it
	        	// replaces, and the wood variant is copied as in the first branch.
	        	worldIn.func_175656_a(blockpos, BlocksInit.mixed_wire_wood.func_176223_P().func_177226_a(BlockMixedWireHalf.HALF, BlockMixedWireHalf.EnumBlockHalf.TOP).func_177226_a(BlockMixedWireWood.VARIANT, state.func_177229_b(BlockPlanks.field_176383_a)));
	        	stack.field_77994_a--;
	        	
	        	TileEntity tile = worldIn.func_175625_s(blockpos);
	        	
	        	if (tile instanceof TileEntityPower) {
	        		
	        		((TileEntityPower) tile).setBluePresentToTile();
	        		
	        	}
	        	
	        	state = worldIn.func_180495_p(blockpos);
	        	Block block = state.func_177230_c();
	    		
	    		if (block instanceof BlockMixedWireHalf) {
	    			
	    			((BlockMixedWireHalf) block).updateState(worldIn, blockpos, state);
	    			
	    		}
	        	
	        	return EnumActionResult.SUCCESS;
	        	
	        } else if(worldIn.func_180495_p(pos).func_177230_c() == Blocks.field_150333_U && hitY == 0.5 && worldIn.func_180495_p(pos).func_177229_b(BlockSlab.field_176554_a) == BlockSlab.EnumBlockHalf.BOTTOM) {
	        	
	        	// This is the stone counterpart of the first branch; the variant comes from
	        	// BlockStoneSlab instead of BlockPlanks.
	        	IBlockState state = worldIn.func_180495_p(pos);
	        	
	        	worldIn.func_175656_a(pos, BlocksInit.mixed_wire_stone.func_176223_P().func_177226_a(BlockMixedWireStone.VARIANT, state.func_177229_b(BlockStoneSlab.field_176556_M)));
	        	stack.field_77994_a--;
	        	
	        	TileEntity tile = worldIn.func_175625_s(pos);
	        	
	        	if (tile instanceof TileEntityPower) {
	        		
	        		((TileEntityPower) tile).setBluePresentToTile();
	        		
	        	}
	        	
	        	state = worldIn.func_180495_p(pos);
	        	Block block = state.func_177230_c();
	    		
	    		if (block instanceof BlockMixedWireHalf) {
	    			
	    			((BlockMixedWireHalf) block).updateState(worldIn, pos, state);
	    			
	    		}
	        	
	        	return EnumActionResult.SUCCESS;
	        	
	        } else if(worldIn.func_180495_p(blockpos).func_177230_c() == Blocks.field_150333_U && worldIn.func_180495_p(blockpos).func_177229_b(BlockSlab.field_176554_a) == BlockSlab.EnumBlockHalf.TOP && BlocksInit.mixed_wire.func_176196_c(worldIn, blockpos)) {
	        	
	        	IBlockState state = worldIn.func_180495_p(blockpos);
	        	
	        	// This is the stone counterpart of the second branch, again forcing HALF to TOP.
	        	worldIn.func_175656_a(blockpos, BlocksInit.mixed_wire_stone.func_176223_P().func_177226_a(BlockMixedWireHalf.HALF, BlockMixedWireHalf.EnumBlockHalf.TOP).func_177226_a(BlockMixedWireStone.VARIANT, state.func_177229_b(BlockStoneSlab.field_176556_M)));
	        	stack.field_77994_a--;
	        	
	        	TileEntity tile = worldIn.func_175625_s(blockpos);
	        	
	        	if (tile instanceof TileEntityPower) {
	        		
	        		((TileEntityPower) tile).setBluePresentToTile();
	        		
	        	}
	        	
	        	state = worldIn.func_180495_p(blockpos);
	        	Block block = state.func_177230_c();
	    		
	    		if (block instanceof BlockMixedWireHalf) {
	    			
	    			((BlockMixedWireHalf) block).updateState(worldIn, blockpos, state);
	    			
	    		}
	        	
	        	return EnumActionResult.SUCCESS;
	        	
	        } else if(worldIn.func_180495_p(pos).func_177230_c() == Blocks.field_150429_aA ||
	        		worldIn.func_180495_p(pos).func_177230_c() == Blocks.field_150437_az) {
	        	
	    		// In the torch branch, only the block at pos is tested; blockpos plays no part
	    		// beyond the player check above.
	    		IBlockState state2 = worldIn.func_180495_p(pos);
	        	
	    		int face_meta = state2.func_177230_c().func_176201_c(state2);
	    		
	    		// Torch metadata to the facing of the replacing torch
	    		EnumFacing face = EnumFacing.UP;
	    		
	    		// Example: metadata 3 gives SOUTH, and metadata 1 gives EAST.
	    		switch(face_meta) {
				    case 0:  face = EnumFacing.UP;
				             break;
				    case 1:  face = EnumFacing.EAST;
				             break;
				    case 2:  face = EnumFacing.WEST;
	                     	 break;
				    case 3:  face = EnumFacing.SOUTH;
			                 break;
				    case 4:  face = EnumFacing.NORTH;
		                     break;
				    // Any metadata outside 0–4 falls through here and keeps the initial UP.
				    default:
				}
	    		
	        	stack.field_77994_a--;
	        	
	        	// The old block is cleared before the mixed torch is set at the same position.
	        	worldIn.func_175698_g(pos);
	        	
	        	worldIn.func_175656_a(pos, BlocksInit.mixed_torch.func_176223_P().func_177226_a(BlockMixedTorch.field_176596_a, face));
	        	
	        	TileEntity tile = worldIn.func_175625_s(pos);
	        	
	        	// These start values (24335 and 1) differ from those the torch item uses for a
	        	// freshly placed torch, which are 20224 and 4.
	        	if (tile instanceof TileEntityPower) {
	        		
	        		((TileEntityPower) tile).setPower(24335);
	        		((TileEntityPower) tile).setPresentAtStart((short) 1);

	        	}
				
	        	state2 = worldIn.func_180495_p(pos);
	        	Block block = state2.func_177230_c();
	    		
	    		if (block instanceof BlockMixedTorch) {
	    			
	    			((BlockMixedTorch) block).func_176204_a(worldIn, pos, state2, state2.func_177230_c());
	    			
	    		}
				
	        	return EnumActionResult.SUCCESS;
	        	
	        } else {
	        
		        // In the fallback, both checks run against blockpos; either failing returns FAIL
		        // without consuming.
		        if (worldIn.func_175716_a(worldIn.func_180495_p(blockpos).func_177230_c(), blockpos, false, facing, null, stack) && BlocksInit.mixed_wire.func_176196_c(worldIn, blockpos))
		        {
		        	
		        	--stack.field_77994_a;
		        	
		        	// The wire is placed in its default state, and its connections come from the
		        	// updateState call below.
		        	worldIn.func_175656_a(blockpos, BlocksInit.mixed_wire.func_176223_P());
		        	
		        	TileEntity tile = worldIn.func_175625_s(blockpos);
		        	
		        	if (tile instanceof TileEntityPower) {
		        		
		        		((TileEntityPower) tile).setBluePresentToTile();
		        		
		        	}
		        	
		        	IBlockState state = worldIn.func_180495_p(blockpos);
		        	Block block = state.func_177230_c();
		    		
		    		if (block instanceof BlockMixedWire) {
		    			
		    			((BlockMixedWire) block).updateState(worldIn, blockpos, state);
		    			
		    		}
		        	
		            return EnumActionResult.SUCCESS;
		            
		        } else {
		        	
		            return EnumActionResult.FAIL;
		            
		        }
	        }
	        
        } else {
        	
            return EnumActionResult.FAIL;
            
        }
    }
}
