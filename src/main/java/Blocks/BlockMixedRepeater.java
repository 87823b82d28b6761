/*
 * Defines a repeater block whose red, green and blue signal channels live in a TileEntityPower at
 * its position rather than in the block state. Metadata holds only facing and delay, while POWERED
 * and LOCKED are filled in from the tile each time the actual state is asked for. Right-clicking
 * with one of the three dusts spends two of them to add that colour channel; any other click
 * cycles the delay. When broken, the drops are rebuilt from the tile's flags, so the tile has to
 * outlive the block until harvesting has finished.
 */
package Blocks;

import Items.ItemsInit;

import TileEntity.TileEntityPower;

import java.util.List;
import java.util.Random;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockMixedRepeater extends BlockMixedDiode
{
    
    public static final PropertyBool LOCKED = PropertyBool.func_177716_a("locked");
    public static final PropertyInteger DELAY = PropertyInteger.func_177719_a("delay", 1, 4);
	
	/**
	 * The default state faces north with the shortest delay, unlocked and unpowered.
	 */
	public BlockMixedRepeater()
	{
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_185512_D, EnumFacing.NORTH).func_177226_a(DELAY, 1).func_177226_a(LOCKED, false).func_177226_a(POWERED, false));
	}
	
	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
    {
		// Without its TileEntityPower (none yet, or another tile still there) the state stays as
		// the metadata gives it.
		TileEntity tile = worldIn.func_175625_s(pos);
		if(!(tile instanceof TileEntityPower))
		{
			return state;
		}
		TileEntityPower tilepower = (TileEntityPower)tile;
		// Any nonzero combined tile power counts as powered, so one lit channel is enough.
		if(tilepower.getPowerFromTile() == 0 )
		{
	        state = state.func_177226_a(POWERED, false);
		}
		else 
		{
	        state = state.func_177226_a(POWERED, true);
		}
		
		if(tilepower.getRepeaterLock())
		{
			state = state.func_177226_a(LOCKED, true);
		}
		else
		{
			state = state.func_177226_a(LOCKED, false);
		}
	
        return state;
    }
	
    public IBlockState func_185499_a(IBlockState state, Rotation rot)
    {
        return state.func_177226_a(field_185512_D, rot.func_185831_a(state.func_177229_b(field_185512_D)));
    }

    public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn)
    {
        // A mirror is applied by turning it into a rotation of the current facing.
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(field_185512_D)));
    }

    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        boolean update = false;
        // Players whose capabilities flag is off get false, so the click is not consumed.
        if (!playerIn.field_71075_bZ.field_75099_e)
        {
            return false;
        }
        else
        {
            // The client only reports the click as handled; all changes to the tile and the world
            // happen on the server.
            if (worldIn.field_72995_K)
            {
                return true;
            }
            else
            {            	
            	TileEntity tile = worldIn.func_175625_s(pos);
            	
                if(tile instanceof TileEntityPower)
                {
                	TileEntityPower tilepower = (TileEntityPower)tile;                	
                	if(tilepower != null  && playerIn.field_71071_by.func_70448_g() != null)
                    {
                		if(playerIn.field_71071_by.func_70448_g().func_77973_b() == ItemsInit.bluestone_dust)
                		{
                			// A colour can be added only once, and only while the held stack has
                			// at least two dust.
                			if(!tilepower.getBluePresentFromTile() && playerIn.field_71071_by.func_70448_g().field_77994_a > 1)
                			{
                				tilepower.setBluePresentToTile();
                				// Each colour has its own bit in the result of shouldBePowered
                				// (red 1, green 2, blue 4). A newly added channel whose input bit
                				// is already set starts at full power 15 instead of waiting for
                				// the next update.
                				if((shouldBePowered(worldIn, pos, state)&4) != 0)
                				{
		                			tilepower.setBluePowerToTile(15);
                				}
                				// Two dust are taken from the stack, so at least two must be held,
                				// and the drops give back exactly two of each added colour.
                				heldItem.field_77994_a--;
                				heldItem.field_77994_a--;
                  			  	update = true;
                			}
                		}
                		else if(playerIn.field_71071_by.func_70448_g().func_77973_b() == ItemsInit.greenstone_dust)
                		{
                			if(!tilepower.getGreenPresentFromTile() && playerIn.field_71071_by.func_70448_g().field_77994_a > 1)
                			{
                				tilepower.setGreenPresentToTile();
                				if((shouldBePowered(worldIn, pos, state)&2) != 0)
                				{
		                			tilepower.setGreenPowerToTile(15);
                				}
                				heldItem.field_77994_a--;
                				heldItem.field_77994_a--;
              			  		update = true;
                			}
                		}
                		else if(playerIn.field_71071_by.func_70448_g().func_77973_b() == Items.field_151137_ax)
                		{
                			if(!tilepower.getRedPresentFromTile() && playerIn.field_71071_by.func_70448_g().field_77994_a > 1)
                			{
                				tilepower.setRedPresentToTile();
                				if((shouldBePowered(worldIn, pos, state)&1) != 0)
                				{
		                			tilepower.setRedPowerToTile(15);
                				}
                				heldItem.field_77994_a--;
                				heldItem.field_77994_a--;
                  			  	update = true;
                			}
                		}
                  		// After a colour is added, the method returns here, so the same click
                  		// never also changes the delay.
                  		if(update==true)
                  		{
                  			tilepower.setMarkDirty();
                  	        this.notifyNeighbors(worldIn, pos, state);
                  	        this.updateState(worldIn, pos, state);
                  	        return true;
                  		}
                    }
                }
                // Cycling steps DELAY 1, 2, 3, 4 and back to 1. Flag 3 both causes a block update
                // and sends the change to clients.
                worldIn.func_180501_a(pos, state.func_177231_a(DELAY), 3);
                return true;
            }
        }
    }
    
	protected int getDelay(IBlockState state)
    {
        // Converts delay steps into game ticks. For example, a DELAY of 3 gives a delay of 6.
        return state.func_177229_b(DELAY) * 2;
    }
    
    public java.util.List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
    {
    	// The tile must still exist when this runs. removedByPlayer and the harvest method below
    	// keep the block in place until the drops have been gathered.
    	java.util.List<ItemStack> stack = super.getDrops(world, pos, state, fortune);
    	TileEntity tile = world.func_175625_s(pos);
    	if(tile instanceof TileEntityPower)
    	{
    		TileEntityPower tilepower = (TileEntityPower)tile;
    		// The base item comes from the colour present when the block was placed. Blue is
    		// checked before green, and any other start gives the plain repeater item.
    		if(tilepower.getBluePresentAtStart())
    		{
    			stack.add(new ItemStack(ItemsInit.bluestone_repeater,1));
    		}
    		else if(tilepower.getGreenPresentAtStart())
    		{
    			stack.add(new ItemStack(ItemsInit.greenstone_repeater,1));
    		}
    		else
    		{
              stack.add(new ItemStack(Items.field_151107_aW));
    		}    		

    		// Only colours added later are returned, two dust each, which matches the two taken
    		// per click. For example, a block placed as a blue repeater that later gained green
    		// drops the blue repeater plus 2 green dust.
    		if(tilepower.getBluePresentFromTile() && !tilepower.getBluePresentAtStart())
    		{
    			stack.add(new ItemStack(ItemsInit.bluestone_dust,2));
    		}
    		if(tilepower.getGreenPresentFromTile() && !tilepower.getGreenPresentAtStart())
    		{
    			stack.add(new ItemStack(ItemsInit.greenstone_dust,2));
    		}    		
    		if(tilepower.getRedPresentFromTile() && !tilepower.getRedPresentAtStart())
    		{
    			stack.add(new ItemStack(Items.field_151137_ax,2));
    		}  
    	}
    	return stack;  
    }
    
    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest)
    {
    	// Returning true without removing anything leaves the block and its tile in the world
    	// until the harvest method below clears the position.
    	if (willHarvest) 
    		return true;	// return true, so we can harvestBlock later
    	return super.removedByPlayer(state, world, pos, player, willHarvest);
    }
	
    public void func_180657_a(World worldIn, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack tool)
    {
    	super.func_180657_a(worldIn, player, pos, state, te, tool);
        // The block is cleared here, after super has already gathered the drops from the
        // still-present tile.
        worldIn.func_175698_g(pos);
    }   
    
    public boolean isLocked(IBlockAccess worldIn, BlockPos pos, IBlockState state)
    {    	
    	// The lock is decided only by side power. The tile's flag is rewritten just when it
    	// disagrees, so the tile is not changed on every call.
    	boolean sh_locked = (this.getPowerOnSides(worldIn, pos, state) > 0);
    	TileEntity tile = worldIn.func_175625_s(pos);
    	if(tile instanceof TileEntityPower)
    	{
    		TileEntityPower tilepower = (TileEntityPower)tile;    		
    		boolean is_locked = tilepower.getRepeaterLock();
    		if((sh_locked ^ is_locked))
    		{
    			tilepower.setRepeaterLock(sh_locked);
    		}
    	}    	
    	return sh_locked;
    }

    protected boolean func_185545_A(IBlockState stateIn)
    {
        return func_185546_B(stateIn);
    }

    protected int DisplayTickValue(IBlockState state)
    {
        // Uses the same formula as the particle offset, so a DELAY of 2 gives 3.
        return state.func_177229_b(DELAY) * 2 - 1;
    }

    @SideOnly(Side.CLIENT)
    public void func_180655_c(IBlockState state, World worldIn, BlockPos pos, Random rand)
    {
    	TileEntity tile = worldIn.func_175625_s(pos);
    	
        if(tile instanceof TileEntityPower)
        {
        	TileEntityPower tilepower = (TileEntityPower)tile;
            boolean particle = false;
        	// Each colour channel sits at a dim 0.4 and rises to 1.0 when that channel carries
        	// power. No particle appears unless at least one channel is powered.
        	float f0 = 0.4F;
        	float f1 = 0.4F;
        	float f2 = 0.4F;
        	
            if(tilepower.getRedPowerFromTile() > 0)
            {
                f0 = 1.0F;
	        	particle = true;
            }
            if(tilepower.getGreenPowerFromTile() > 0)
            {
                f1 = 1.0F;
	        	particle = true;
            }
            if(tilepower.getBluePowerFromTile() > 0)
            {
	            f2 = 1.0F;
	        	particle = true;
            }
            
        	if(particle)
        	{
                EnumFacing enumfacing = state.func_177229_b(field_185512_D);
                // The particle starts at the block's centre, 0.4 up from its base, with up to 0.1
                // of random jitter on each axis.
                double d0 = (double)((float)pos.func_177958_n() + 0.5F) + (double)(rand.nextFloat() - 0.5F) * 0.2D;
                double d1 = (double)((float)pos.func_177956_o() + 0.4F) + (double)(rand.nextFloat() - 0.5F) * 0.2D;
                double d2 = (double)((float)pos.func_177952_p() + 0.5F) + (double)(rand.nextFloat() - 0.5F) * 0.2D;
                float f = -5.0F;

                // The particle is shifted along the facing, half the time by -5/16 and otherwise
                // by (2*DELAY-1)/16. For example, DELAY 4 gives 7/16, or 0.4375 of a block.
                if (rand.nextBoolean())
                {
                    f = (float)(state.func_177229_b(DELAY) * 2 - 1);
                }
                f /= 16.0F;
                double d3 = (double)(f * (float)enumfacing.func_82601_c());
                double d4 = (double)(f * (float)enumfacing.func_82599_e());
                // The three colour values are passed in the particle's three extra number
                // arguments.
                worldIn.func_175688_a(EnumParticleTypes.REDSTONE, d0 + d3, d1, d2 + d4, f0, f1, f2, new int[0]);            		
        	}
        }
    }

    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        super.func_180663_b(worldIn, pos, state);
        // The tile is removed before neighbours are notified, so they see neither the block nor
        // its channels.
        worldIn.func_175713_t(pos);
        this.notifyNeighbors(worldIn, pos, state);
    }

    public IBlockState func_176203_a(int meta)
    {
		// The low bits give the horizontal facing, and meta>>2 plus one gives the delay. For
		// example, meta 9 yields facing index 1 with DELAY 3. LOCKED starts false and is fixed by
		// the actual state.
		return this.func_176223_P().func_177226_a(field_185512_D, EnumFacing.func_176731_b(meta)).func_177226_a(LOCKED, false).func_177226_a(DELAY, 1 + (meta >> 2));
    }

    public int func_176201_c(IBlockState state)
    {
        int i = 0;
        i = i | state.func_177229_b(field_185512_D).func_176736_b();
        // Subtraction binds before the shift, so this is (DELAY-1)<<2. For example, facing index 1
        // with DELAY 3 gives 1|8 = 9, which round-trips through the method above.
        i = i | state.func_177229_b(DELAY) - 1 << 2;
        return i;
    }

    protected BlockStateContainer func_180661_e()
    {
        // All four properties must be registered here, although only facing and DELAY are kept in
        // metadata.
        return new BlockStateContainer(this, new IProperty[] {field_185512_D, DELAY, LOCKED, POWERED});
    }
}
