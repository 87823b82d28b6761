/*
 * Implements a torch whose output is a packed value in a TileEntityPower, with red in bits 0 to 3,
 * green in bits 4 to 7 and blue in bits 8 to 11. A neighbour change schedules a tick when a
 * present channel's on bit equals its should-be-off bit. That tick runs updateState, which clears
 * or fills each channel nibble, stores the result in the tile and notifies the surrounding
 * positions. Each turn-off is recorded in the static toggles map, and once one position has 8
 * records within 60 ticks, further changes are held back and the torch smokes. Right-clicking with
 * dust adds a channel; a click that adds none can flip the tile's repeater lock, which makes all
 * channels switch off together.
 */
package Blocks;

import Items.ItemsInit;

import TileEntity.TileEntityPower;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockTorch;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import world.WorldRedstoneHandler;

/**
 * Block state here only mirrors the tile: LIT and TORCHTYP are recomputed from TileEntityPower in
 * func_176221_a, so the tile is the single owner of power and channel presence.
 */
public class BlockMixedTorch extends BlockTorch implements ITileEntityProvider{
	
    /**
     * Shared by every torch in a world: one time-ordered list per World. Entries are appended only
     * by isBurnedOut with turnOff set, and removed only by updateState once they are older than 60
     * ticks.
     */
    private static Map<World, List<BlockMixedTorch.Toggle>> toggles = Maps.<World, List<BlockMixedTorch.Toggle>>newHashMap();
    /**
     * Not written to metadata; func_176221_a sets it to false only when the tile's whole packed
     * power is zero.
     */
    public static final PropertyBool LIT = PropertyBool.func_177716_a("lit");
    /**
     * EXTENDED marks a tile with the repeater lock set and is kept in metadata bit 8 by
     * func_176201_c.
     */
    public static final PropertyEnum<BlockMixedTorch.EnumTorchTypes> TORCHTYP = PropertyEnum.<BlockMixedTorch.EnumTorchTypes>func_177709_a("torchtyp", BlockMixedTorch.EnumTorchTypes.class);

    public BlockMixedTorch ()
    {
        // Default state is lit and NORMAL, the values shown until func_176221_a reads a tile.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(LIT, Boolean.valueOf(true)).func_177226_a(TORCHTYP, BlockMixedTorch.EnumTorchTypes.NORMAL));
        this.func_149675_a(true);
        this.func_149647_a(null);
        this.func_149715_a(5F);

    }
    
    /**
     * Returns true when this position has 8 or more entries in the world's toggle list. With
     * turnOff set, it first appends a Toggle stamped with func_82737_E(), so the current turn-off
     * counts toward the 8.
     */
    private boolean isBurnedOut(World worldIn, BlockPos pos, boolean turnOff)
    {
        // Lazily creates the world's list so updateState can prune it later; before this runs,
        // toggles.get returns null there.
        if (!toggles.containsKey(worldIn))
        {
            toggles.put(worldIn, Lists.<BlockMixedTorch.Toggle>newArrayList());
        }

        List<BlockMixedTorch.Toggle> list = toggles.get(worldIn);

        if (turnOff)
        {
            list.add(new BlockMixedTorch.Toggle(pos, worldIn.func_82737_E()));
        }

        int i = 0;

        // Scans the whole world list because entries for all positions are mixed together; only
        // matches on pos are counted.
        for (int j = 0; j < list.size(); ++j)
        {
        	BlockMixedTorch.Toggle toggle = list.get(j);

            if (toggle.pos.equals(pos))
            {
                ++i;

                // Returns as soon as the eighth match is found. For example, seven earlier records
                // plus the one just added gives i = 8 and true.
                if (i >= 8)
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Derives the displayed state from the tile: repeater lock selects EXTENDED over NORMAL.
     * Without a TileEntityPower the incoming state is returned unchanged.
     */
    public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
    {
        TileEntity tile = worldIn.func_175625_s(pos);
    	if(tile instanceof TileEntityPower) {
    		
    		TileEntityPower tilepower = (TileEntityPower)tile;
    		if(tilepower.getRepeaterLock()) {
    			state = state.func_177226_a(TORCHTYP, BlockMixedTorch.EnumTorchTypes.EXTENDED);
    		}
    		else {
        		state = state.func_177226_a(TORCHTYP, BlockMixedTorch.EnumTorchTypes.NORMAL);
    		}
    		
    		// Compares the full packed value, so any nonzero channel keeps LIT true; for example
    		// 0x0F0 (green only) is lit, and only 0x000 is unlit.
    		if(tilepower.getPowerFromTile()==0) {
    			state =  state.func_177226_a(LIT, Boolean.valueOf(false));
    		}
    		else {
    			state =  state.func_177226_a(LIT, Boolean.valueOf(true));
    		}
    		
    	}
    	return state;
    }

    /**
     * Used as the delay argument at the tick scheduling in func_176204_a; the burnout path at
     * func_180650_b passes 160 instead.
     */
    public int func_149738_a(World worldIn)
    {
        return 2;
    }

    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
    {
        // Creates the tile only when field_72995_K is false, the same flag that makes
        // func_180639_a return before touching the tile.
        if (!worldIn.field_72995_K)
        {
            worldIn.func_175690_a(pos, this.func_149915_a(worldIn, 0));
        }
    }
    
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        // Drops the tile before notifying neighbours, so getActiveSignal at this position returns
        // 0 from then on.
        worldIn.func_175713_t(pos);

        // Neighbours are notified only when the state was lit; an unlit torch had no output for
        // them to lose.
        if (state.func_177229_b(LIT) == Boolean.TRUE)
        {
            for (EnumFacing enumfacing : EnumFacing.values())
            {
                worldIn.func_175685_c(pos.func_177972_a(enumfacing), this);
            }
        }
    }
    
    /**
     * Returns the tile's whole packed value, all three channels together, or 0 when the tile is
     * missing or of another type.
     */
    protected int getActiveSignal(IBlockAccess worldIn, BlockPos pos, IBlockState state)
    {
        TileEntity tile = worldIn.func_175625_s(pos);
    	if(tile instanceof TileEntityPower) {
    		TileEntityPower tilepower = (TileEntityPower)tile;
    		return tilepower.getPowerFromTile();
    	}
    	
    	return 0;
    }
    
    /**
     * Answers only for side DOWN; every other side gives 0.
     */
    public int func_176211_b(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        if (side == EnumFacing.DOWN)
        {
            IBlockState up = blockAccess.func_180495_p(pos.func_177972_a(side.func_176734_d()));
            int weakpower = blockState.func_185911_a(blockAccess, pos, side);
            // When that neighbour is Blocks.field_150371_ca, all three channels get the strongest
            // one. Example: weakpower 0x0A3 gives max(0, 10, 3) = 10, returned as 0xAAA.
            if(up.func_177230_c() == Blocks.field_150371_ca) {
            	// spread the strongest channel to all three channels
            	int maxval = Math.max((weakpower & (15 << 8)) >> 8, Math.max((weakpower & (15 << 4)) >> 4, (weakpower & (15)) ));
            	return (maxval << 8) | (maxval << 4) | (maxval);
            }
            return weakpower;
        }
        return 0;
    }
    /**
     * Gives the packed signal on every side except the one equal to the facing property
     * field_176596_a.
     */
    public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        if (blockState.func_177229_b(field_176596_a) != side)
        {
        	int sig = this.getActiveSignal(blockAccess, pos, blockState);
        	// When green or blue is nonzero but red is zero, all bits from 12 upward are set.
        	// Example: sig 0x0F0 has 0x0F0 > 15 and red 0, so 0xFFFFF0F0 is returned, a negative
        	// int; 0x0F3 passes through unchanged.
        	if((sig & (0xFff)) > 15 && (sig & (15)) == 0) {
        		return sig | (0xFFfff000);
        	}
        	return sig;
        }

        return 0;
    }

    /**
     * Builds the same 1/2/4 red/green/blue mask used by shouldBeOff, with a bit set when that
     * channel's nibble is nonzero. Example: signal 0xF0F gives 1 | 4 = 5.
     */
    private int isOn(World worldIn, BlockPos pos, IBlockState state)
    {
    	int i = this.getActiveSignal(worldIn, pos, state);
    	int is_on = 0;
    	
    	if((i & (15)) > 0) {
    		is_on = 1;
    	}
    	if((i & (15 << 4)) > 0) {
    		is_on = is_on | 2;
    	}
    	if((i & (15 << 8)) > 0) {
    		is_on = is_on | 4;
    	}
		
        return is_on;
    }
    
    /**
     * Returns a 3-bit mask (1 red, 2 green, 4 blue) of the channels that should switch off because
     * the block this torch is attached to carries power on that channel. Only channels present in
     * the tile are checked.
     */
    protected int shouldBeOff(World worldIn, BlockPos pos, IBlockState state)
    {
    	int sh_off = 0;
        // Reads power from the neighbour reached through the direction derived from the facing,
        // which is the block the torch is attached to.
        EnumFacing enumfacing = state.func_177229_b(field_176596_a).func_176734_d();
        WorldRedstoneHandler redstoneHandler = new WorldRedstoneHandler(worldIn);
        TileEntity tile = worldIn.func_175625_s(pos);
        if(tile instanceof TileEntityPower) {
            TileEntityPower tilepower = (TileEntityPower)tile;
            int i = redstoneHandler.getRedstonePower(pos.func_177972_a(enumfacing), enumfacing);
            // Stays true only if every present channel sees power; with no channel present it also
            // stays true.
            boolean nand_flag = true;
        	
            if(tilepower.getRedPresentFromTile()) {
            	if((i & (15)) > 0) {
            		sh_off = 1;
            	}
            	else {
            		nand_flag = false;
            	}
            }
            if(tilepower.getGreenPresentFromTile()) {
            	if((i & (15 << 4)) > 0) {
            		sh_off = sh_off | 2;
            	}
            	else {
            		nand_flag = false;
            	}
            }
            if(tilepower.getBluePresentFromTile()) {
            	if((i & (15 << 8)) > 0) {
            		sh_off = sh_off | 4;
            	}
            	else {
            		nand_flag = false;
            	}
            }
            // With the lock set, channels act together: if every present channel is powered, the
            // mask becomes getPresentFromTile() so all switch off; if any present one is
            // unpowered, none switch off.
            if(tilepower.getRepeaterLock()){
            	if(nand_flag) {
            		sh_off = tilepower.getPresentFromTile();
            	}
            	else {
            		sh_off = 0;
            	}
        	}
        }
        
        return sh_off;
    }
    /**
     * Left empty, so this callback does nothing for this block; visible effects come from
     * func_180655_c.
     */
    public void func_180645_a(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
    }

    /**
     * Scheduled tick: applies the state, and only when a channel was switched off does it record a
     * toggle and test for burnout.
     */
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
    	if(updateState(worldIn, pos, state)) {
    		// Passing true appends the record before counting, so this turn-off counts toward the
    		// limit of 8.
    		if(this.isBurnedOut(worldIn, pos, true))
            {
                worldIn.func_184133_a(null, pos, SoundEvents.field_187745_eA, SoundCategory.BLOCKS, 0.5F, 2.6F + (worldIn.field_73012_v.nextFloat() - worldIn.field_73012_v.nextFloat()) * 0.8F);

                for (int i = 0; i < 5; ++i)
                {
                    // Smoke positions fall in the block's inner cube, 0.2 to 0.8 along each axis
                    // from the corner.
                    double d0 = (double)pos.func_177958_n() + rand.nextDouble() * 0.6D + 0.2D;
                    double d1 = (double)pos.func_177956_o() + rand.nextDouble() * 0.6D + 0.2D;
                    double d2 = (double)pos.func_177952_p() + rand.nextDouble() * 0.6D + 0.2D;
                    worldIn.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, d0, d1, d2, 0.0D, 0.0D, 0.0D, new int[0]);
                }

                // Reschedules at this position with 160 as the delay; until old records age out,
                // updateState keeps skipping writes while isBurnedOut reports true.
                worldIn.func_175684_a(pos, worldIn.func_180495_p(pos).func_177230_c(), 160);
            }
    	}    
    }
    
    /**
     * Computes the new packed power channel by channel and returns true if any channel was
     * switched off. The value is written to the tile only when something changed and the position
     * is not burned out.
     */
    public boolean updateState(World worldIn, BlockPos pos, IBlockState state)
    {
    	boolean burnout_test = false;
    	boolean update = false;
    	TileEntity tile = worldIn.func_175625_s(pos);
    	if(tile instanceof TileEntityPower) {
    		TileEntityPower tilepower = (TileEntityPower)tile;
            int tilepow = this.getActiveSignal(worldIn, pos, state);
        	int sh_off = this.shouldBeOff(worldIn, pos, state);
        	int is_on = isOn(worldIn, pos, state);
        	List<BlockMixedTorch.Toggle> list = toggles.get(worldIn);

        	// Removes only from the head, relying on entries being appended in time order. Stops
        	// at the first record 60 ticks old or newer. A null list means this world has never
        	// recorded a toggle.
        	while (list != null && !list.isEmpty() && worldIn.func_82737_E() - list.get(0).time > 60L)
        	{
        	    list.remove(0);
        	}
        	
        	// Each present channel follows the same rule: on and should be off clears its nibble
        	// and flags burnout; off and not should be off fills it with 15; the other two cases
        	// leave it unchanged.
        	if(tilepower.getRedPresentFromTile()) {
        		if ((is_on & (1)) > 0){
        			if((sh_off & (1)) >0) {
	                	update = true;
	                	// Masks 0xff0, 0x0f0f and 0x00ff each clear one nibble and also clear bits
	                	// 12 and above. Example: 0xFFF with red cleared becomes 0xFF0.
	                	tilepow = tilepow & 0xff0;
                        burnout_test = true;
        			}
            	}
            	else  if ((sh_off & (1)) == 0){
            		update = true;
            		tilepow = tilepow | 0xf;
            	}
        	}
        	if(tilepower.getGreenPresentFromTile()) {
        		if ((is_on & (2)) > 0){
        			if((sh_off & (2)) >0) {
	                	update = true;
	                	tilepow = tilepow & (0x0f0f);
                        burnout_test = true;
        			}
            	}
            	else  if ((sh_off & (2)) == 0){
            		update = true;
            		tilepow = tilepow | 0xf0;
            	}
        	}
        	if(tilepower.getBluePresentFromTile()) {
        		if ((is_on & (4)) > 0){
        			if((sh_off & (4)) >0) {
	                	update = true;
	                	tilepow = tilepow & (0x00ff);
                        burnout_test = true;
        			}
            	}
            	else  if ((sh_off & (4)) == 0){
            		update = true;
            		tilepow = tilepow | 0xf00;
            	}
        	}
        	// Uses false so this check only reads the count; records are added only from
        	// func_180650_b.
        	if(update) {
	            if(!this.isBurnedOut(worldIn, pos, false))
	            {
	            	tilepower.setPowerToTile(tilepow);
	                // Notifies both the torch's own position and all six neighbours, so blocks
	                // powered through any side see the new value.
	                worldIn.func_175685_c(pos, this);
	                for (EnumFacing enumfacing : EnumFacing.values())
	                {
	                	worldIn.func_175685_c(pos.func_177972_a(enumfacing), this);
	                }
	            }
        	}
    	}
        return burnout_test;
    }
    
    /**
     * Schedules a tick rather than updating at once, and only when func_176592_e returns false and
     * at least one present channel is out of step.
     */
    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
    {
        TileEntityPower tilepower = (TileEntityPower) worldIn.func_175625_s(pos);
        if(tilepower != null) {

            if (!this.func_176592_e(worldIn, pos, state))
            {

            	boolean update = false;
            	if ( tilepower.getRedPresentFromTile()) {
            		// Equal bits mean a mismatch: on and should be off (1 == 1), or off and not
            		// should be off (0 == 0). Channels already in step leave update false.
            		if((isOn(worldIn, pos, state) & (1)) == (this.shouldBeOff(worldIn, pos, state) & (1))) {
            			update = true;
            		}
            	}
            	if ( tilepower.getGreenPresentFromTile()) {
            		if((isOn(worldIn, pos, state) & (2)) == (this.shouldBeOff(worldIn, pos, state) & (2))) {
            			update = true;
            		}
            	}
            	if ( tilepower.getBluePresentFromTile()) {
            		if((isOn(worldIn, pos, state) & (4)) == (this.shouldBeOff(worldIn, pos, state) & (4))) {
            			update = true;
            		}
            	}
            	if(update) {
            		 worldIn.func_175684_a(pos, this, this.func_149738_a(worldIn));
            	}
            }
        }
    }
    
    /**
     * Adds to the parent's drops a torch item picked by the channels present at placement (blue,
     * then green, then the item for Blocks.field_150429_aA), plus one dust per channel added
     * later.
     */
    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
    {
    	List<ItemStack> stack = super.getDrops(world, pos, state, fortune);
        TileEntity tile = world.func_175625_s(pos);
    	if(tile instanceof TileEntityPower) {
        TileEntityPower tilepower = (TileEntityPower)tile;
	        if (tilepower.getBluePresentAtStart())
	        {
	        	stack.add(new ItemStack(ItemsInit.bluestone_torch, 1));
	        }
	        else if (tilepower.getGreenPresentAtStart())
	        {
	        	stack.add(new ItemStack(ItemsInit.greenstone_torch, 1));
	        }
	        else
	        {
	        	stack.add(new ItemStack(Item.func_150898_a(Blocks.field_150429_aA), 1));
	        }
	        
	        // A channel counts as added when it is present now but was not present at start, so
	        // dust applied by right-click is given back.
	        if (tilepower.getBluePresentFromTile() && !tilepower.getBluePresentAtStart()) {
	        	stack.add(new ItemStack(ItemsInit.bluestone_dust, 1));
	        }
	        if (tilepower.getGreenPresentFromTile() && !tilepower.getGreenPresentAtStart()) {
	        	stack.add(new ItemStack(ItemsInit.greenstone_dust, 1));
	        }
	        if (tilepower.getRedPresentFromTile() && !tilepower.getRedPresentAtStart()) {
	        	stack.add(new ItemStack(Items.field_151137_ax, 1));
	        }
    	}
        return stack;
    }
    
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest)
    {
        if (willHarvest) return true; //If it will harvest, delay deletion of the block until after getDrops
        return super.removedByPlayer(state, world, pos, player, willHarvest);
    }


    /**
     * Removes the block only after the parent call, which runs after getDrops, so the tile is
     * still readable there.
     */
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack tool)
    {
        super.func_180657_a(world, player, pos, state, te, tool);
        world.func_175698_g(pos);
    }
    
    /**
     * Returns true for every state.
     */
    public boolean func_149744_f(IBlockState state)
    {
        return true;
    }

    /**
     * Builds an opaque ARGB colour with each channel either 253 or 0. Example: 0x0F0 gives
     * 0xFF00FD00 (green only).
     */
    @SideOnly(Side.CLIENT)
    public static int colorMultiplier(int powerFromTileIn)
    {
            int i = 0;
            int j = 0;
            int k = 0;

            // When all twelve power bits are zero, bits 12, 13 and 14 choose red, green and blue
            // instead, so an unpowered value can still carry a colour.
            if ((powerFromTileIn & (0xfff)) == 0) {
            	if ((powerFromTileIn & (1 << 12)) > 0) {
                    i = 253;
            	}
            	if ((powerFromTileIn & (1 << 13)) > 0) {
                    j = 253;
            	}
            	if ((powerFromTileIn & (1 << 14)) > 0) {
                    k = 253;
            	}
            }
            else {
            	if ((powerFromTileIn & (15)) > 0) {
                    i = 253;
            	}
            	if ((powerFromTileIn & (15 << 4)) > 0) {
            		j = 253;
            	}
            	if ((powerFromTileIn & (15 << 8)) > 0) {
            		k = 253;
            	}
            }

            return 255 << 24 | i << 16 | j << 8 | k;
    }
    

    /**
     * Client-side display: spawns a particle only while at least one channel has power. Each
     * colour component is 1 for a powered channel and 0.4 otherwise.
     */
    @SideOnly(Side.CLIENT)
    public void func_180655_c(IBlockState state, World worldIn, BlockPos pos, Random rand)
    {
        EnumFacing enumfacing = state.func_177229_b(field_176596_a);
        TileEntity tile = worldIn.func_175625_s(pos);
    	if(tile instanceof TileEntityPower) {
    		TileEntityPower tilepower = (TileEntityPower)tile;
            boolean particle = false;
            float f0 = 0.4f;
            float f1 = 0.4f;
            float f2 = 0.4f;
            if(tilepower.getRedPowerFromTile() > 0) {
            	f0 = 1f;
            	particle = true;
            }
            if(tilepower.getGreenPowerFromTile() > 0) {
            	f1 = 1f;
            	particle = true;
            }
            if(tilepower.getBluePowerFromTile() > 0) {
            	f2 = 1f;
            	particle = true;
            }
            if(particle) {
                // Base position is the block centre at 0.7 height, jittered by up to 0.1 in each
                // axis.
                double d0 = (double)pos.func_177958_n() + 0.5D + (rand.nextDouble() - 0.5D) * 0.2D;
                double d1 = (double)pos.func_177956_o() + 0.7D + (rand.nextDouble() - 0.5D) * 0.2D;
                double d2 = (double)pos.func_177952_p() + 0.5D + (rand.nextDouble() - 0.5D) * 0.2D;

                // For horizontal facings the particle moves 0.27 toward the opposite side and 0.22
                // higher.
                if (enumfacing.func_176740_k().func_176722_c())
                {
                    EnumFacing enumfacing1 = enumfacing.func_176734_d();
                    d0 += 0.27D * (double)enumfacing1.func_82601_c();
                    d1 += 0.22D;
                    d2 += 0.27D * (double)enumfacing1.func_82599_e();
                }

                // The three colour factors are passed in the speed arguments of the particle call.
                worldIn.func_175688_a(EnumParticleTypes.REDSTONE, d0, d1, d2, (double)f0, (double)f1, (double)f2, new int[0]);
            }
    	}
	

    }

    /**
     * One turn-off record: the position and the world time at which it was made.
     */
    static class Toggle
    {
        BlockPos pos;
        long time;

        public Toggle(BlockPos pos, long time)
        {
            this.pos = pos;
            this.time = time;
        }
    }
    
    /**
     * Right-click on the server: dust for an absent channel adds it at power 15 and uses one item.
     * Otherwise, with the right channel mix, the click flips the repeater lock.
     */
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ)
    {
    	boolean update = false;
        // Without the field_75099_e flag on the player the click is not handled at all.
        if (!playerIn.field_71075_bZ.field_75099_e)
        {
            return false;
        }
        else
        {
            // The client only reports the click as handled; all tile changes happen on the server.
            if (worldIn.field_72995_K)
            {
                return true;
            }
            else
            {
                TileEntity tile = worldIn.func_175625_s(pos);
                if(tile instanceof TileEntityPower) {
                    TileEntityPower tilepower = (TileEntityPower)tile;
                	
                    // Checks the item through the player's inventory, but the count is taken from
                    // heldItem.
                    if(playerIn.field_71071_by.func_70448_g() != null) {
	                	if(playerIn.field_71071_by.func_70448_g().func_77973_b() == ItemsInit.bluestone_dust) {
	                		if(!tilepower.getBluePresentFromTile()) {
	                			tilepower.setBluePresentToTile();
	                			tilepower.setBluePowerToTile(15);
		                        // Each branch runs only when that channel is absent, so a second
		                        // dust of the same colour is not consumed.
		                        --heldItem.field_77994_a;
		                        update = true;
	                		}
	                	}
	                	else if(playerIn.field_71071_by.func_70448_g().func_77973_b() == ItemsInit.greenstone_dust) {
	                		if(!tilepower.getGreenPresentFromTile()) {
	                			tilepower.setGreenPresentToTile();
	                			tilepower.setGreenPowerToTile(15);
		                        --heldItem.field_77994_a;

		                        update = true;
	                		}	                		
	                	}
	                	else if(playerIn.field_71071_by.func_70448_g().func_77973_b() == Items.field_151137_ax) {
	                		if(!tilepower.getRedPresentFromTile()) {
	                			tilepower.setRedPresentToTile();
	                			tilepower.setRedPowerToTile(15);
		                        --heldItem.field_77994_a;

	                			update = true;
	                		}
	                	}
                    }
                    
                    // Read as the same 1/2/4 mask shouldBeOff uses, 3, 5, 6 and 7 are the masks
                    // with at least two channels. The lock flip runs updateState at once so
                    // outputs follow the new mode.
                    if(!update && (tilepower.getPresentFromTile() > 4 || tilepower.getPresentFromTile() == 3)) {
                        tilepower.swapRepeaterLock();
                        this.updateState(worldIn, pos, state);
                        tilepower.setMarkDirty();
                        return true;
                    }
                    // Adding a channel notifies the neighbours and the torch's own position but
                    // leaves power changes to later ticks.
                    if(update) {
                        tilepower.setMarkDirty();
                        for (EnumFacing enumfacing : EnumFacing.values())
                        {
                        	worldIn.func_175685_c(pos.func_177972_a(enumfacing), this);
                        }
                        worldIn.func_175685_c(pos, this);
                        return true;
                    }
            	}
            	return false;
            }
        }

    }




    /**
     * Metadata to state: cases 1 to 4 map to EAST, WEST, SOUTH and NORTH, and the default maps to
     * UP. LIT is not stored and comes from func_176221_a.
     */
    public IBlockState func_176203_a(int meta)
    {
        IBlockState iblockstate = this.func_176223_P();

        switch (meta)
        {
            case 1:
                iblockstate = iblockstate.func_177226_a(field_176596_a, EnumFacing.EAST);
                break;
            case 2:
                iblockstate = iblockstate.func_177226_a(field_176596_a, EnumFacing.WEST);
                break;
            case 3:
                iblockstate = iblockstate.func_177226_a(field_176596_a, EnumFacing.SOUTH);
                break;
            case 4:
                iblockstate = iblockstate.func_177226_a(field_176596_a, EnumFacing.NORTH);
                break;
            default:
                iblockstate = iblockstate.func_177226_a(field_176596_a, EnumFacing.UP);
        }
        // Bit 8 selects EXTENDED; without it the type is NORMAL.
        if((meta & 8) == 0)
        {
            iblockstate = iblockstate.func_177226_a(TORCHTYP, BlockMixedTorch.EnumTorchTypes.NORMAL);

        }
        else
        {
            iblockstate = iblockstate.func_177226_a(TORCHTYP, BlockMixedTorch.EnumTorchTypes.EXTENDED);
 
        }
        return iblockstate;
    }

    /**
     * State to metadata: facing in the low bits, EXTENDED as bit 8. Example: EAST with EXTENDED
     * gives 1 | 8 = 9.
     */
    public int func_176201_c(IBlockState state)
    {
        int i = 0;

        switch (state.func_177229_b(field_176596_a))
        {
            case EAST:
                i = i | 1;
                break;
            case WEST:
                i = i | 2;
                break;
            case SOUTH:
                i = i | 3;
                break;
            case NORTH:
                i = i | 4;
                break;
            // DOWN shares value 5 with UP, and func_176203_a reads 5 back as UP.
            case DOWN:
            case UP:
            default:
                i = i | 5;
        }
        if (state.func_177229_b(TORCHTYP) == BlockMixedTorch.EnumTorchTypes.EXTENDED)
        {
            i |= 8;
        }

        return i;
    }

    /**
     * The two torch types, named by the strings stored in the state.
     */
    public static enum EnumTorchTypes implements IStringSerializable
    {
        NORMAL("normal"),
        EXTENDED("extended");

        private final String name;

        private EnumTorchTypes(String name)
        {
            this.name = name;
        }

        public String toString()
        {
            return this.func_176610_l();
        }

        public String func_176610_l()
        {
            return this.name;
        }
    }
    
    /**
     * Declares the facing property field_176596_a alongside LIT and TORCHTYP; all three must be
     * listed for the state values set above to be accepted.
     */
    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] {field_176596_a, LIT, TORCHTYP});
    }

    /**
     * Every state has a tile, which getActiveSignal and updateState need for any output.
     */
    public boolean hasTileEntity(IBlockState state)
    {
        return true;
    }

    /**
     * Always creates a new TileEntityPower, whatever meta is given.
     */
    public TileEntity func_149915_a(World worldIn, int meta)
    {
    	return new TileEntityPower();
    }
    
    /**
     * CUTOUT is the render layer for this block.
     */
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k()
    {
        return BlockRenderLayer.CUTOUT;
    }

}
