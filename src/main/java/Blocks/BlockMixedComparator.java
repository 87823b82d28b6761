/*
 * Acts as a redstone comparator that carries three signals packed into one int: red in bits 0-3,
 * green in bits 4-7 and blue in bits 8-11. A TileEntityPower at the same position records which
 * channels the block was placed with and which have been added since, and stores the last output.
 * A neighbor change reaches updateState, which compares a freshly computed output with the stored
 * one and schedules a tick; the tick runs onStateChange, which saves the new output and notifies
 * neighbors. The rendered POWERED flag is read back from that stored output, a right-click adds a
 * channel or toggles the mode, and drops are built from the tile's channel flags.
 */
package Blocks;

import Items.ItemsInit;

import TileEntity.TileEntityPower;

import com.google.common.base.Predicate;

import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import world.WorldRedstoneHandler;

/**
 * Most methods below cast the tile at pos to TileEntityPower without a check, so they rely on
 * func_176213_c having set it when the block was added.
 */
public class BlockMixedComparator extends BlockMixedDiode
{
    /**
     * Saved in metadata bit 2 and switched by right-click; the enum's name strings are the values
     * this property serializes to.
     */
    public static final PropertyEnum<BlockMixedComparator.Mode> MODE = PropertyEnum.<BlockMixedComparator.Mode>func_177709_a("mode", BlockMixedComparator.Mode.class);

    public BlockMixedComparator()
    {
        // Default state: facing north, COMPARE mode, not powered.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_185512_D, EnumFacing.NORTH).func_177226_a(MODE, BlockMixedComparator.Mode.COMPARE).func_177226_a(POWERED, Boolean.valueOf(false)));
        this.field_149758_A = true;
    }

    public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
    {
        // Without its TileEntityPower (none yet, or another tile still there) the state stays as
        // the metadata gives it. getDrops, calculateOutput and shouldBePowered still assume it.
        TileEntity tile = worldIn.func_175625_s(pos);
        if(!(tile instanceof TileEntityPower))
        {
            return state;
        }
        TileEntityPower tilepower = (TileEntityPower)tile;
    	
    	
    	// POWERED is not kept in metadata, so it is rebuilt here from the stored packed output,
    	// which is true when any of the three channels is nonzero.
    	if(tilepower.getPowerFromTile() == 0)
    	{
    		state = state.func_177226_a(POWERED, Boolean.valueOf(false));
    	}
    	else
    	{
    		state = state.func_177226_a(POWERED, Boolean.valueOf(true));
    	}
    	
    	return state;
    }
    
    /**
     * The base item depends on the colours present at placement, with blue checked before green
     * and the vanilla Items entry as the fallback. Each channel that is present now but was not
     * present at start adds the three dust that onBlockActivated took. Example: a bluestone
     * comparator with red added later drops one bluestone comparator and three red dust.
     */
    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
    {
    	TileEntityPower tilepower = (TileEntityPower)world.func_175625_s(pos);

    	List<ItemStack> stack = super.getDrops(world, pos, state, fortune);
    	
        if(tilepower.getBluePresentAtStart())
        {
        	stack.add(new ItemStack(ItemsInit.bluestone_comparator,1));
        }
        else if(tilepower.getGreenPresentAtStart())
        {
        	stack.add(new ItemStack(ItemsInit.greenstone_comparator,1));
        }
        else 
        {
        	stack.add(new ItemStack(Items.field_151132_bS));        	
        }

        if(tilepower.getBluePresentFromTile() && !(tilepower.getBluePresentAtStart()))
        {
        	stack.add(new ItemStack(ItemsInit.bluestone_dust,3));
        }
        if(tilepower.getGreenPresentFromTile() && !(tilepower.getGreenPresentAtStart()))
        {
        	stack.add(new ItemStack(ItemsInit.greenstone_dust,3));
        }
        if(tilepower.getRedPresentFromTile() && !(tilepower.getRedPresentAtStart()))
        {
        	stack.add(new ItemStack(Items.field_151137_ax,3));
        }
        
        return stack;
    }

    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest)
    {
        // Returning true while harvesting leaves the block and its tile in place, so getDrops can
        // still read the tile; func_180657_a clears pos once super has handled the drops.
        if(willHarvest) return true;
        return super.removedByPlayer(state, world, pos, player, willHarvest);
    }

    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack tool)
    {
        super.func_180657_a(world, player, pos, state, te, tool);
        world.func_175698_g(pos);
    }
    
    
    protected int getDelay(IBlockState state) {
        return 2;
    }
    
    /**
     * Returns the parent's int result, which updateState compares against the bitmask from
     * shouldBePowered.
     */
    protected int isPowered(IBlockState state, World worldIn, BlockPos pos)
    {
        return this.isRepeaterPowered(worldIn, pos, state);
    }
    
    /**
     * Each channel is worked out on its own and only if the tile has that channel, so missing
     * channels stay 0 in the result. SUBTRACT takes back input minus the strongest side for that
     * channel, clamped at 0. COMPARE passes the back input through only when shouldBePowered set
     * that channel's bit.
     */
    private int calculateOutput(World worldIn, BlockPos pos, IBlockState state) 
    {
    	TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos);

    	int out_red = 0;
    	int out_green = 0;
    	int out_blue = 0;
  
		if(tilepower.getRedPresentFromTile())
		{
			if ((state.func_177229_b(MODE) == BlockMixedComparator.Mode.SUBTRACT))
			{
	            // Example: red input 9 and red side 4 give 5; side 12 gives max(-3, 0) = 0.
	            out_red = Math.max((this.calculateInputStrength(worldIn, pos, state) & 0xf) - (this.getPowerOnSides(worldIn, pos, state) & 0xf), 0);
			}
			else if ((this.shouldBePowered(worldIn, pos, state) & 0x1) > 0) 
			{
	            out_red = this.calculateInputStrength(worldIn, pos, state) & 0xf;
			}
		}
	        
		
		if(tilepower.getGreenPresentFromTile())
		{
			if ((state.func_177229_b(MODE) == BlockMixedComparator.Mode.SUBTRACT))
			{
	            // Both operands are masked to bits 4-7 before subtracting, so the result stays in
	            // the green field. Example: green 10 (160) minus green 3 (48) is 112, which is
	            // green 7.
	            out_green = Math.max((this.calculateInputStrength(worldIn, pos, state) & 0xf0) - (this.getPowerOnSides(worldIn, pos, state) & 0xf0), 0);
			}
			else if ((this.shouldBePowered(worldIn, pos, state) & 0x2) > 0) 
			{
	            out_green = this.calculateInputStrength(worldIn, pos, state) & 0xf0;
			}
		}

		
		if(tilepower.getBluePresentFromTile())
		{
			if ((state.func_177229_b(MODE) == BlockMixedComparator.Mode.SUBTRACT))
			{
	            // The same masking keeps the blue difference in bits 8-11, and the clamp stops a
	            // larger side value from going negative.
	            out_blue = Math.max((this.calculateInputStrength(worldIn, pos, state) & 0xf00) - (this.getPowerOnSides(worldIn, pos, state) & 0xf00), 0);
			}
			else if ((this.shouldBePowered(worldIn, pos, state) & 0x4) > 0) 
			{
	            out_blue = this.calculateInputStrength(worldIn, pos, state) & 0xf00;
			}
		}

        // The three fields do not overlap, so OR-ing them builds the packed result. Example: red 5
        // and green 10 give 0x0A5.
        return 0 | out_red | out_green | out_blue;
    }
    
    
    
    /**
     * Returns a bitmask with 1 for red, 2 for green and 4 for blue. A present channel is set when
     * its back input is full, or when it is above 0 and at least the side value for that channel
     * (or there is no side signal). A zero input never sets a bit.
     */
    protected int shouldBePowered(World worldIn, BlockPos pos, IBlockState state) 
    {
    	TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos);
    	
    	int sh_pow = 0;
    	int i = this.calculateInputStrength(worldIn, pos, state);

    	
    	if(tilepower.getRedPresentFromTile())
    	{
	        // A full channel is on without reading the sides at all. 15, 240 and 3840 are the
	        // all-ones values of the red, green and blue fields.
	        if ((i & 0xf) == 15)
	        {
	        	sh_pow = 1;
	        }
	        else if ((i & 0xf) > 0)
	        {
	            int j = this.getPowerOnSides(worldIn, pos, state) & 0xf;
	            // Example: red input 5 with side 7 leaves bit 1 clear, while side 5 or side 0 sets
	            // it. Equal values count as powered.
	            if (j == 0 || (i & 0xf) >= (j & 0xf))
	            {
	            	sh_pow = 1;
	            }
	        }
    	}
    	
	        
    	if(tilepower.getGreenPresentFromTile())
    	{
	        if ((i & 0xf0) == 240)
	        {
	        	sh_pow |= 2;             	
	        }
	        else if ((i & 0xf0) > 0)
	        {
	            int j = this.getPowerOnSides(worldIn, pos, state) & 0xf0;
	            if (j == 0 || (i & 0xf0) >= (j & 0xf0))
	            {
	            	sh_pow |= 2;                  	
	            }
	        }
    	}
    	
    	
    	if(tilepower.getBluePresentFromTile())
    	{
	        if ((i & 0xf00) == 3840)
	        {
	        	sh_pow |= 4;             	
	        }
	        else if ((i & 0xf00) > 0)
	        {
	            int j = this.getPowerOnSides(worldIn, pos, state) & 0xf00;
	            if (j == 0 || (i & 0xf00) >= (j & 0xf00))
	            {
	            	sh_pow |= 4;              	
	            }
	        }
    	}
    	
    	
        return sh_pow;
    }
    
    
    /**
     * Starts from the diode's packed input. A container directly behind replaces it. If that first
     * block is a solid cube and no channel of the input is at 15, the scan looks one more block
     * behind for a container or for an item frame in air.
     */
    protected int calculateInputStrength(World worldIn, BlockPos pos, IBlockState state)
    {
        int i = super.calculateInputStrength(worldIn, pos, state);
        
        EnumFacing enumfacing = state.func_177229_b(field_185512_D);
        BlockPos blockpos = pos.func_177972_a(enumfacing);
        IBlockState iblockstate = worldIn.func_180495_p(blockpos);
        
        
        // A container directly behind replaces the whole packed value, for all channels at once.
        if (iblockstate.func_185912_n())
        {
            i = WorldRedstoneHandler.calcRedstoneFromInventory(worldIn, iblockstate, blockpos);
        }
        else if ((i & 0xf) < 15 && (i & 0xf0) < 0xf0 && (i & 0xf00) < 0xf00 && iblockstate.func_185915_l())
        {
            blockpos = blockpos.func_177972_a(enumfacing);
            iblockstate = worldIn.func_180495_p(blockpos);

            if (iblockstate.func_185912_n())
            {
                i = WorldRedstoneHandler.calcRedstoneFromInventory(worldIn, iblockstate, blockpos);
            }
            else if (iblockstate.func_185904_a() == Material.field_151579_a)
            {
                // The frame must sit in an air block two blocks behind and face the same way as
                // this block.
                EntityItemFrame entityitemframe = this.findItemFrame(worldIn, enumfacing, blockpos);

                if (entityitemframe != null)
                {
                    // The frame's value replaces the whole packed input, not only one channel.
                    i = entityitemframe.func_174866_q();
                }
            }
        }

        return i;
    }
    

    private EntityItemFrame findItemFrame(World worldIn, final EnumFacing facing, BlockPos pos)
    {
        // The search box is the one-block cube at pos, and the predicate keeps only frames whose
        // facing matches.
        List<EntityItemFrame> list = worldIn.<EntityItemFrame>func_175647_a(EntityItemFrame.class, new AxisAlignedBB(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1), new Predicate<Entity>()
        {
            public boolean apply(Entity entity)
            {
                return entity != null && entity.func_174811_aO() == facing;
            }
        });
        // Exactly one match is needed. With none or with several, the result is null and the input
        // is left as it was.
        return list.size() == 1 ? list.get(0) : null;
    }

    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        boolean update = false;
    	
        // If this player capability flag is off, the click is not handled and nothing changes.
        if (!playerIn.field_71075_bZ.field_75099_e)
        {
            return false;
        }
        else
        {
            TileEntity tile = worldIn.func_175625_s(pos);
        	if(tile instanceof TileEntityPower)
        	{
        		TileEntityPower tilepower = (TileEntityPower)tile;
        		
		        if ((playerIn.field_71071_by.func_70448_g() != null))
		        {
		        	if(playerIn.field_71071_by.func_70448_g().func_77973_b() == ItemsInit.bluestone_dust)
		        	{
		        		// Adding a channel needs at least three dust and the channel not yet
		        		// present, and three are then taken from heldItem. With two or fewer, or
		        		// with the channel already there, update stays false and the click falls
		        		// through to the mode toggle below.
		        		if(playerIn.field_71071_by.func_70448_g().field_77994_a > 2)
		        		if(!tilepower.getBluePresentFromTile())
		        		{
		        			tilepower.setBluePresentToTile();
		        			
		                    heldItem.field_77994_a--;
		                    heldItem.field_77994_a--;
		                    heldItem.field_77994_a--;
		                    
		                    update = true;
		        		}
		        	}
		        	else if(playerIn.field_71071_by.func_70448_g().func_77973_b() == ItemsInit.greenstone_dust)
		        	{
		        		if(playerIn.field_71071_by.func_70448_g().field_77994_a > 2)
		        		if(!tilepower.getGreenPresentFromTile())
		        		{
		        			tilepower.setGreenPresentToTile();
		        			
		                    heldItem.field_77994_a--;
		                    heldItem.field_77994_a--;
		                    heldItem.field_77994_a--;
		                    
		                    update = true;
		        		}
		        	}
		        	else if ((playerIn.field_71071_by.func_70448_g().func_77973_b() == Items.field_151137_ax))
		        	{
		        		if(playerIn.field_71071_by.func_70448_g().field_77994_a > 2)
	        			if(!tilepower.getRedPresentFromTile())
	        			{
	        				tilepower.setRedPresentToTile();
		        			
		        			heldItem.field_77994_a--;
		        			heldItem.field_77994_a--;
		        			heldItem.field_77994_a--;
		        			
		        			update = true;
	        			}
		        	}
		        	
		            if (update)
		        	{
		                // Only the server rewrites the state, with flag 2, and recomputes the
		                // output so the new channel shows at once. The client still returns true.
		                if (!worldIn.field_72995_K)
		                {
		                    worldIn.func_180501_a(pos, state, 2);
	                        this.onStateChange(worldIn, pos, state, true);
		                }

		                return true;
		        	}               
		        }
		            
		        // Any click that added no channel, including one with a non-dust item, toggles
		        // COMPARE and SUBTRACT. This happens only if the tile has at least one channel;
		        // otherwise the method returns false.
		        if (!update)
	            {
	        		if(tilepower.getPresentFromTile() > 0)
	        		{
	        			state = state.func_177231_a(MODE);
		                // SUBTRACT plays the click at pitch 0.55, COMPARE at 0.5.
		                float f = state.func_177229_b(MODE) == BlockMixedComparator.Mode.SUBTRACT ? 0.55F : 0.5F;
		                worldIn.func_184133_a(playerIn, pos, SoundEvents.field_187556_aj, SoundCategory.BLOCKS, 0.3F, f);
	                    if (!worldIn.field_72995_K)
	                    {
	                    	worldIn.func_180501_a(pos, state, 3);
	                        this.onStateChange(worldIn, pos, state, false);
	                    }
	                    return true;
	        		}	
	            }
        	}
        	
            return false;
        }
    }


    protected void updateState(World worldIn, BlockPos pos, IBlockState state) {
    	// Nothing runs while the world check for this block at pos is true. This keeps repeated
    	// neighbor updates from queuing more ticks.
    	if (!worldIn.func_175691_a(pos, this)) {
    		
            TileEntity tile = worldIn.func_175625_s(pos);
            if(tile instanceof TileEntityPower)
            {
            	TileEntityPower tilepower = (TileEntityPower)tile;
        		
                int i = calculateOutput(worldIn, pos, state);//calculate the output strength of the tile

                int j = tilepower.getPowerFromTile(); //previous output value of the tile

                // A tick is needed when the new packed output differs from the stored one, or when
                // the parent's powered value differs from the shouldBePowered bitmask.
                if (i != j || this.isPowered(state, worldIn, pos) != this.shouldBePowered(worldIn, pos, state)) {

                    if (this.isFacingTowardsRepeater(worldIn, pos, state)) {
                        // Delay 2 matches getDelay. The last argument is -1 when this block faces
                        // a repeater and 0 otherwise.
                        worldIn.func_175654_a(pos, this, 2, -1);
                    }
                    else {
                        worldIn.func_175654_a(pos, this, 2, 0);
                    }
                }
            }
    	}
    }
    
    private void onStateChange(World worldIn, BlockPos pos, IBlockState state, boolean addDust) {
        
    	TileEntity tile = worldIn.func_175625_s(pos);
        if(tile instanceof TileEntityPower)
        {
        	TileEntityPower tilepower = (TileEntityPower)tile;
    		
            int i = calculateOutput(worldIn, pos, state);//calculate the output strength of the tile
            
            int sh_pow = shouldBePowered(worldIn, pos, state); //should it be powered
            int is_pow = this.isPowered(state, worldIn, pos);  //is it powered
            
            int j = tilepower.getPowerFromTile(); //previous output value of the tile

            // The tile's stored output is what func_176221_a and updateState read next, so it is
            // saved before neighbors are told.
            tilepower.setPowerToTile(i);
            
            // In COMPARE mode neighbors are notified even when the output is unchanged; in
            // SUBTRACT mode only a change notifies them.
            if (j != i || state.func_177229_b(MODE) == BlockMixedComparator.Mode.COMPARE) {
            	this.notifyNeighbors(worldIn, pos, state);
            }
        }
    }
    
    
    /**
     * A scheduled tick, queued by updateState, applies the new output.
     */
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        this.onStateChange(worldIn, pos, state, false);
    }

    public boolean func_180648_a(World worldIn, BlockPos pos, IBlockState state, int eventID, int eventParam)
    {
        // The event result comes from the tile, and false is returned when there is no tile.
        super.func_180648_a(worldIn, pos, state, eventID, eventParam);
        TileEntity tileentity = worldIn.func_175625_s(pos);
        return tileentity == null ? false : tileentity.func_145842_c(eventID, eventParam);
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    public IBlockState func_176203_a(int meta)
    {
        // Bits 0-1 give the horizontal facing and bit 2 gives the mode. Example: meta 6 is facing
        // index 2 in SUBTRACT.
        return this.func_176223_P().func_177226_a(field_185512_D, EnumFacing.func_176731_b(meta)).func_177226_a(MODE, (meta & 4) > 0 ? BlockMixedComparator.Mode.SUBTRACT : BlockMixedComparator.Mode.COMPARE);
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    public int func_176201_c(IBlockState state)
    {
        int i = 0;
        i = i | state.func_177229_b(field_185512_D).func_176736_b();

        // POWERED is not written, because func_176221_a rebuilds it from the tile.
        if (state.func_177229_b(MODE) == BlockMixedComparator.Mode.SUBTRACT)
        {
            i |= 4;
        }

        return i;
    }

    public IBlockState func_185499_a(IBlockState state, Rotation rot)
    {
        return state.func_177226_a(field_185512_D, rot.func_185831_a(state.func_177229_b(field_185512_D)));
    }

    public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn)
    {
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(field_185512_D)));
    }

    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] {field_185512_D, MODE, POWERED});
    }
    

    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        // The block faces opposite to the placer's facing and always starts in COMPARE mode.
        return this.func_176223_P().func_177226_a(field_185512_D, placer.func_174811_aO().func_176734_d()).func_177226_a(MODE, BlockMixedComparator.Mode.COMPARE);
    }

    /**
     * Called when a neighboring block changes; only neighbors on the same level trigger an update
     */
    public void onNeighborChange(IBlockAccess world, BlockPos pos, BlockPos neighbor)
    {
        // Only neighbors at the same height are passed on, and only when the access is a full
        // World, which func_176204_a needs.
        if (pos.func_177956_o() == neighbor.func_177956_o() && world instanceof World) 
        {
            this.func_176204_a((World)world, pos, world.func_180495_p(pos), world.func_180495_p(neighbor).func_177230_c());
        }
    }
    

    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
    {
        // The tile is created before neighbors are notified, because their updates can call back
        // into methods that cast it.
        worldIn.func_175690_a(pos, this.func_149915_a(worldIn, 0));
        this.notifyNeighbors(worldIn, pos, state);
    }

    public boolean getWeakChanges(IBlockAccess world, BlockPos pos)
    {
        // Returning true lets onNeighborChange run for changes in the block next to this one.
        return true;
    }
    

    public static enum Mode implements IStringSerializable
    {
        COMPARE("compare"),
        SUBTRACT("subtract");

        private final String name;

        private Mode(String name)
        {
            this.name = name;
        }

        public String toString()
        {
            return this.name;
        }

        public String func_176610_l()
        {
            return this.name;
        }
    }
    
}
