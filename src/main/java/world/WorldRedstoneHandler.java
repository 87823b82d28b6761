/*
 * Computes redstone power as three 4-bit channels packed into one int: red in bits 0 to 3, green
 * in 4 to 7 and blue in 8 to 11, so 4095 (0xFFF) means every channel is full. Each handler wraps
 * the World it was built with. Neighbor values are combined channel by channel through
 * splitMaxPowerValue or splitGreaterValue rather than by a plain maximum. receivePower looks for
 * transmitters first and falls back on isBlockIndirectlyGettingPowered, which builds on
 * getRedstonePower and getStrongPower.
 */
package world;

import Blocks.BlockMixedWireHalf;
import Blocks.BlockRedstoneTransmitter;
import Blocks.BlocksInit;

import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockRedstoneRepeater;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class WorldRedstoneHandler {
	
	private World world;
	
	public WorldRedstoneHandler(World worldIn) {
		this.world = worldIn;
	}
	/*===========================*/
	/*Adaptado para rrrrggggbbbb */
	/*===========================*/
	public int getStrongPower(BlockPos pos, EnumFacing direction)
    {
		IBlockState statecomp = world.func_180495_p(pos);
		boolean checkComparator = (
				statecomp.func_177230_c()==Blocks.field_150441_bU &&
				statecomp.func_177229_b(BlockRedstoneRepeater.field_185512_D)==direction);
		// When the block at pos is Blocks.field_150441_bU facing the queried direction, only the
		// low nibble (red) survives; any other block keeps all twelve channel bits.
		if(checkComparator)
			return world.func_180495_p(pos).func_185893_b(world, pos, direction)&0x0000000F;
        return world.func_180495_p(pos).func_185893_b(world, pos, direction)&0x00000FFF;
		
    }
	/*===========================*/
	/*Adaptado para rrrrggggbbbb */
	/*===========================*/
	public int getStrongPower(BlockPos pos)
    {
		int i = 0;
		// When the block at pos is Blocks.field_150371_ca, every merge spreads the strongest
		// channel to all three, as splitMaxPowerValue shows.
		boolean globalPower = world.func_180495_p(pos).func_177230_c()==Blocks.field_150371_ca;
        // Sides are merged down, up, north, south, west, east. A merge never exceeds 0xFFF, so
        // reaching 4095 means all channels are at 15 and the remaining sides cannot change the
        // result, hence each early return.
        i = this.splitMaxPowerValue(i,this.getStrongPower(pos.func_177977_b(), EnumFacing.DOWN),globalPower);

        if (i >= 4095)
        {
            return 4095;
        }
        else
        {
        	i = this.splitMaxPowerValue(i,this.getStrongPower(pos.func_177984_a(), EnumFacing.UP),globalPower);

            if (i >= 4095)
            {
                return 4095;
            }
            else
            {
            	i = this.splitMaxPowerValue(i,this.getStrongPower(pos.func_177978_c(), EnumFacing.NORTH),globalPower);

                if (i >= 4095)
                {
                    return 4095;
                }
                else
                {
                	i = this.splitMaxPowerValue(i,this.getStrongPower(pos.func_177968_d(), EnumFacing.SOUTH),globalPower);

                    if (i >= 4095)
                    {
                        return 4095;
                    }
                    else
                    {
                    	i = this.splitMaxPowerValue(i,this.getStrongPower(pos.func_177976_e(), EnumFacing.WEST),globalPower);

                        if (i >= 4095)
                        {
                            return 4095;
                        }
                        else
                        {
                        	i = this.splitMaxPowerValue(i,this.getStrongPower(pos.func_177974_f(), EnumFacing.EAST),globalPower);
                            return i;
                        }
                    }
                }
            }
        }
    }
	
	/*===========================*/
	/*Adaptado para rrrrggggbbbb */
	/*===========================*/
	public boolean isSidePowered(BlockPos pos, EnumFacing side)
    {
        // Any nonzero channel counts, so 0x100 (blue only) is powered.
        return this.getRedstonePower(pos, side) > 0;
    }
	
	/*===========================*/
	/*Adaptado para rrrrggggbbbb */
	/*===========================*/
	public int getRedstonePower(BlockPos pos, EnumFacing facing)
    {
		IBlockState statecomp = world.func_180495_p(pos);
		boolean checkComparator = (
				statecomp.func_177230_c()==Blocks.field_150441_bU &&
				statecomp.func_177229_b(BlockRedstoneRepeater.field_185512_D)==facing);
        IBlockState iblockstate = world.func_180495_p(pos);
        
        // When the block asks for weak power checks, its own strong power from all six sides is
        // returned and facing is ignored; otherwise the weak output is masked as in
        // getStrongPower(pos, direction).
        if (iblockstate.func_177230_c().shouldCheckWeakPower(iblockstate, world, pos, facing))
        {
            return this.getStrongPower(pos);
        }
        else
        {
        	if(checkComparator)return iblockstate.func_185911_a(world, pos, facing)&0x0000000F;
        	else return iblockstate.func_185911_a(world, pos, facing)&0x00000FFF;
        }
    }
	
	/*===========================*/
	/*Adaptado para rrrrggggbbbb */
	/*===========================*/
	public boolean isBlockPowered(BlockPos pos)
    {
        // Stops at the first side with any channel above zero.
        return this.getRedstonePower(pos.func_177977_b(), EnumFacing.DOWN) > 0 ? true : (this.getRedstonePower(pos.func_177984_a(), EnumFacing.UP) > 0 ? true : (this.getRedstonePower(pos.func_177978_c(), EnumFacing.NORTH) > 0 ? true : (this.getRedstonePower(pos.func_177968_d(), EnumFacing.SOUTH) > 0 ? true : (this.getRedstonePower(pos.func_177976_e(), EnumFacing.WEST) > 0 ? true : this.getRedstonePower(pos.func_177974_f(), EnumFacing.EAST) > 0))));
    }
	
	/*===========================*/
	/*Adaptado para rrrrggggbbbb */
	/*===========================*/
	public int isBlockIndirectlyGettingPowered(BlockPos pos)
    {
		int i = 0;
        for (EnumFacing enumfacing : EnumFacing.values())
        {
            IBlockState state = this.world.func_180495_p(pos);
            // A BlockMixedWireHalf at pos skips its own half's side: a TOP half skips UP and a
            // BOTTOM half skips DOWN, leaving five sides.
            if (state.func_177230_c() instanceof BlockMixedWireHalf)
                if ((state.func_177229_b(BlockMixedWireHalf.HALF) == BlockMixedWireHalf.EnumBlockHalf.TOP && enumfacing == EnumFacing.UP)
                        || (state.func_177229_b(BlockMixedWireHalf.HALF) == BlockMixedWireHalf.EnumBlockHalf.BOTTOM && enumfacing == EnumFacing.DOWN)) continue;
            
            int j =  this.getRedstonePower(pos.func_177972_a(enumfacing), enumfacing);
            // A full 0xFFF from one side ends the scan, since no merge can go higher.
            if (j >= 4095)
            {
                return 4095;
            }

            i = this.splitGreaterValue(j, i);
        }
        return i;
    }
	
	/*===========================*/
	/*Adaptado para rrrrggggbbbb */
	/*===========================*/
	public int receivePower(BlockPos pos)
    {
		int i = 0;
        boolean isReceivedPowered = false;
        for (EnumFacing enumfacing : EnumFacing.values())
	    {
        	// Every transmitter within 16 blocks along each direction is used, not just the
        	// nearest.
        	for(int dist = 1; dist <= 16;dist++)
        	{
        		BlockPos pos_int = pos.func_177967_a(enumfacing, dist);
        		if (world.func_180495_p(pos_int).func_177230_c()==BlocksInit.redstoneTransmitter)
        		{
	        		BlockRedstoneTransmitter transmitter =
	        			(BlockRedstoneTransmitter) world.func_180495_p(pos_int).func_177230_c();
	        		IBlockState state = world.func_180495_p(pos_int);
	        		int j = transmitter.getTransmittedPower(state,this.world,pos_int,enumfacing, this);
	        		// A negative value means this transmitter gives nothing. Any value from 0 up
	        		// marks that a transmitter answered, and that suppresses the local fallback at
	        		// the end.
	        		if(j>=0)
	        		{
	        			isReceivedPowered = true;
	        			// An ENABLE-mode transmitter passing 0 hands over to the power around its
	        			// own position, returned at once without merging the other transmitters.
	        			if(state.func_177229_b(BlockRedstoneTransmitter.MODE) == BlockRedstoneTransmitter.EnumTransmitterMode.ENABLE && j == 0) return this.isBlockIndirectlyGettingPowered(pos_int);
	        			i = this.splitMaxPowerValue(i,j,false);
	        		}
        		}	
        	}
	    }
        if(isReceivedPowered)return i;
        
        return this.isBlockIndirectlyGettingPowered(pos);
        
		
    }
	
	/*===========================*/
	/*Adaptado para rrrrggggbbbb */
	/*===========================*/
	public int splitMaxPowerValue(int power1,int power2,boolean global)
	{
		
		// Each channel is maxed on its own: 0x0F3 and 0x20A give red 10, green 15 and blue 2,
		// which is 0x2FA. Bits above 11 are dropped.
		int maxred = Math.max(power1&0x0000000F, power2&0x0000000F);
		int maxgreen = Math.max((power1&0x000000F0)>>4, (power2&0x000000F0)>>4);
		int maxblue = Math.max((power1&0x00000F00)>>8, (power2&0x00000F00)>>8);
		
		// Global mode copies the strongest channel to all three, so 0x003 and 0x020 give 0x333.
		if(global)
		{
			int maxglobal = (Math.max(maxblue, Math.max(maxgreen, maxred))&0x0000000F);
			return maxglobal<<8|maxglobal<<4|maxglobal;
		}
		return maxblue<<8|maxgreen<<4|maxred;
	}
	
	/*===========================*/
	/*Adaptado para rrrrggggbbbb */
	/*===========================*/
	private int splitGreaterValue(int power1,int power2)
	{
		// Gives the same per-channel maximum as splitMaxPowerValue without global mode.
		int red1 = power1&0x0000000F;
		int green1 = (power1&0x000000F0)>>4;
		int blue1 = (power1&0x00000F00)>>8;
		
		int red2 = power2&0x0000000F;
		int green2 = (power2&0x000000F0)>>4;
		int blue2 = (power2&0x00000F00)>>8;
		
		int redgr = 0;
		int greengr = 0;
		int bluegr = 0;
		
		if (red1>red2)redgr=red1;
		else redgr=red2;
		if (green1>green2)greengr=green1;
		else greengr=green2;
		if (blue1>blue2)bluegr=blue1;
		else bluegr=blue2;
		
		return bluegr<<8|greengr<<4|redgr;
	}
	/*Contenedores*/
	public static int calcRedstoneFromInventory(World worldIn, IBlockState state, BlockPos pos)
	{
		System.out.println("[DEBUG]:calcRedstoneFromInventory");
	    IInventory o = null;
	    
	    // Only these two block types are read; anything else, or a null inventory, returns 0.
	    if (state.func_177230_c()==Blocks.field_150486_ae) {
	    	o = ((BlockChest)state.func_177230_c()).func_180676_d(worldIn, pos);
	    } else if (state.func_177230_c()==Blocks.field_150438_bZ) {
	    	o = (IInventory) worldIn.func_175625_s(pos);
	    }
	    
	    if (o == null) return 0;
	    else{
		    float f = 0.0F;
		    
		    for (int j = 0; j < o.func_70302_i_(); ++j) {
		    	ItemStack itemstack = o.func_70301_a(j);
		
		        if (itemstack != null) {
		        	// Each stack adds count divided by the smaller of the inventory limit and the
		        	// stack's maximum size. Empty slots add nothing but still count toward the
		        	// average.
		        	f += (float)itemstack.field_77994_a / (float)Math.min(o.func_70297_j_(), itemstack.func_77976_d());
		        }
		    }
		    f = f / (float)o.func_70302_i_();
		    
		    // f is scaled to 0..4095, then the top and bottom nibbles are swapped: f = 0.5 gives
		    // 2047 = 0x7FF, which is returned as 0xFF7.
		    int red = MathHelper.func_76141_d(f * 4095.0F)&0x00000F00;
		    int green = MathHelper.func_76141_d(f * 4095.0F)&0x000000F0;
		    int blue = MathHelper.func_76141_d(f * 4095.0F)&0x0000000F;
		    
		    return (blue)<<8|(green)|(red>>8);
	    }
	}
}
