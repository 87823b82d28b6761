/*
 * A horizontal, three-colour redstone diode whose packed output is held in a TileEntityPower, with
 * red in bits 0–3, green in 4–7 and blue in 8–11. Neighbour changes go to updateState, which
 * compares the colour bits the tile already outputs (isRepeaterPowered) with the ones its input
 * calls for (shouldBePowered) and, on a mismatch, schedules a tick after getDelay. The tick
 * handler then sets each mismatched channel to 0 or 15, redraws the block and notifies the block
 * on its output side. Input is read from the facing side, and strong power is given only toward
 * that side; subclasses supply getDelay.
 */
package Blocks;

import TileEntity.TileEntityPower;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.BlockRedstoneWire;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import world.WorldRedstoneHandler;

public abstract class BlockMixedDiode extends BlockHorizontal implements ITileEntityProvider
{
    /**
     * Covers the full block width and one eighth of its height.
     */
    protected static final AxisAlignedBB REDSTONE_DIODE_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.125D, 1.0D);

    public static final PropertyBool POWERED = PropertyBool.func_177716_a("powered");

    protected BlockMixedDiode()
    {
        super(Material.field_151594_q);
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) // getBoundingBox
    {
        return REDSTONE_DIODE_AABB;
    }

    public boolean func_149686_d(IBlockState state) // isFullCube
    {
        return false;
    }

    @Override
    public boolean func_176196_c(World worldIn, BlockPos pos) // canPlaceBlockAt
    {
        // Uses the same test on the block below as canBlockStay, so the diode cannot be placed
        // where neighborChanged would at once break it.
        return worldIn.func_180495_p(pos.func_177977_b()).func_185896_q() ? super.func_176196_c(worldIn, pos) : false;
    }

    /**
     * Can this block stay at this position.  Similar to canPlaceBlockAt except gets checked often with plants.
     */
    public boolean canBlockStay(World worldIn, BlockPos pos)
    {
        return worldIn.func_180495_p(pos.func_177977_b()).func_185896_q();
    }
    
    /**
     * Called by ItemBlocks after a block is set in the world, to allow post-place logic
     */
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        // If any input colour is already live when placed, a tick is scheduled one tick later so
        // the output can catch up.
        if (this.shouldBePowered(worldIn, pos, state)>0)
        {
            worldIn.func_175684_a(pos, this, 1);
        }
    }

    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
    {
        // The tile entity is set before notifying, because the power reads in this class return 0
        // when no TileEntityPower is present.
        worldIn.func_175690_a(pos, func_149915_a(worldIn, 0));
        this.notifyNeighbors(worldIn, pos, state);
    }

    protected void notifyNeighbors(World worldIn, BlockPos pos, IBlockState state)
    {
        EnumFacing enumfacing = state.func_177229_b(field_185512_D);
        // The output neighbour sits opposite the facing, since calculateInputStrength reads input
        // from the facing side.
        BlockPos blockpos = pos.func_177972_a(enumfacing.func_176734_d());

        // A cancelled Forge neighbour-notify event stops both notifications below.
        if (ForgeEventFactory.onNeighborNotify(worldIn, pos, worldIn.func_180495_p(pos), EnumSet.of(enumfacing.func_176734_d())).isCanceled())
            return;

        worldIn.func_180496_d(blockpos, this);
        worldIn.func_175695_a(blockpos, this, enumfacing);
    }

    public void func_176206_d(World worldIn, BlockPos pos, IBlockState state) // breakBlock
    {
        // Neighbours are told only when some colour is currently output, so that they drop any
        // power they took from this block.
        if (isRepeaterPowered(worldIn, pos, state) > 0)
        {
            for (EnumFacing enumfacing : EnumFacing.values())
            {
                worldIn.func_175685_c(pos.func_177972_a(enumfacing), this); // notifyNeighborsOfStateChange
            }
        }

        super.func_176206_d(worldIn, pos, state); // breakBlock
    }

    @SideOnly(Side.CLIENT) // shouldSideBeRendered
    public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        return side.func_176740_k() != EnumFacing.Axis.Y;
    }

    public boolean func_149662_c(IBlockState state) // isOpaqueCube
    {
        return false;
    }

    public int func_176211_b(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        IBlockState state = blockAccess.func_180495_p(pos.func_177972_a(side.func_176734_d()));
        // Packed weak power, with one nibble per colour.
        int weakpower = blockState.func_185911_a(blockAccess, pos, side); //getWeakPower
        // When the block on the far side matches this vanilla block, the strongest of the three
        // nibbles is copied into all three; for example, 0x3A0 gives max(3, 10, 0) = 10, which
        // becomes 0xAAA.
        return state.func_177230_c() == Blocks.field_150371_ca ? Math.max((weakpower&0xF00)>>8, Math.max((weakpower&0xF0)>>4,weakpower &0xF)) << 8 |
            Math.max((weakpower&0xF00)>>8, Math.max((weakpower&0xF0)>>4,weakpower &0xF)) << 4 |
            Math.max((weakpower&0xF00)>>8, Math.max((weakpower&0xF0)>>4,weakpower &0xF)) : weakpower;
    }

    public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) //getStrongPower
    {
        if (blockState.func_177229_b(field_185512_D) == side)
        {
            int sig = this.getActiveSignal(blockAccess, pos, blockState);
            // A signal above 15 with no red nibble, such as 0x0F0, has every bit above bit 11 set,
            // giving 0xFFFFF0F0, a negative int; readers such as getPowerOnSide mask with 0xFFF to
            // get the colour bits back.
            if ((sig &0xFFF) > 15 && (sig&0x0F)==0) {
                return sig|0xFFFFF000;
            } else return sig;
        }
        else
        {
            return 0;
        }
    }

    /**
     * neighborChanged() in core MC
     */
    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
    {
        if (this.canBlockStay(worldIn, pos))
        {
            this.updateState(worldIn, pos, state);
        }
        else
        {
            // Once the block below no longer meets the canBlockStay test, the diode drops as an
            // item, is removed, and all six neighbours are told.
            this.func_176226_b(worldIn, pos, state, 0);
            worldIn.func_175698_g(pos);

            for (EnumFacing enumfacing : EnumFacing.values())
            {
                worldIn.func_175685_c(pos.func_177972_a(enumfacing), this);
            }
        }
    }

    protected void updateState(World worldIn, BlockPos pos, IBlockState state)
    {
        if (!this.isLocked(worldIn, pos, state))
        {
            TileEntity tile = worldIn.func_175625_s(pos);
            if (tile instanceof TileEntityPower)
            {
                TileEntityPower tilepower = (TileEntityPower)tile;
                int is_pow = isRepeaterPowered(worldIn, pos, state);
                int sh_pow = this.shouldBePowered(worldIn, pos, state);
                boolean update = false;
                boolean powered = false;
                // A colour counts only if the tile has it, its output bit differs from its input
                // bit, and no tick is already pending here; a pending tick is left to settle the
                // state.
                if (tilepower.getRedPresentFromTile() && (((is_pow&(1))==0 && (sh_pow&(1))>0) ||
                        ((is_pow&(1))>0 && (sh_pow&(1))==0)) && !worldIn.func_175691_a(pos, this))
                {
                    update = true;

                    if ((is_pow&(1))>0)
                    {
                        // Records that this colour is on now and will be turned off.
                        powered = true;
                    }
                }
                if (tilepower.getGreenPresentFromTile() && (((is_pow&(1<<1))==0 && (sh_pow&(1<<1))>0) ||
                        ((is_pow&(1<<1))>0 && (sh_pow&(1<<1))==0)) && !worldIn.func_175691_a(pos, this))
                {
                    update = true;

                    if ((is_pow&(1<<1))>0)
                    {
                        powered = true;
                    }
                }
                if (tilepower.getBluePresentFromTile() && (((is_pow&(1<<2))==0 && (sh_pow&(1<<2))>0) ||
                        ((is_pow&(1<<2))>0 && (sh_pow&(1<<2))==0)) && !worldIn.func_175691_a(pos, this))
                {
                    update = true;

                    if ((is_pow&(1<<2))>0)
                    {
                        powered = true;
                    }
                }
                if (update)
                {
                    // Priority for the scheduled tick: -3 when the output feeds another diode, -2
                    // when switching a colour off, otherwise -1.
                    int l = -1;

                    if (this.isFacingTowardsRepeater(worldIn, pos, state))
                    {
                        l = -3;
                    }
                    else if (powered)
                    {
                        l = -2;
                    }

                    worldIn.func_175654_a(pos, this, this.getDelay(state), l);
                }
            }
        }
    }

    public boolean isLocked(IBlockAccess worldIn, BlockPos pos, IBlockState state)
    {
        // no locking mechanic
        return false;
    }

    /**
     * Only colours present in the tile can set a bit, so an absent channel never reads as powered,
     * however strong its input.
     */
    protected int shouldBePowered(World worldIn, BlockPos pos, IBlockState state) // bitmask of powered input colours: 1 red, 2 green, 4 blue
    {
        int sh_pow = 0;
        TileEntity tile = worldIn.func_175625_s(pos);
        if (tile instanceof TileEntityPower)
        {
            TileEntityPower tilepower = (TileEntityPower) tile;
            // Packed input in the same nibble layout as the tile power.
            int i = this.calculateInputStrength(worldIn, pos, state);

            if (tilepower.getRedPresentFromTile() && (i & (0x0F))>0) sh_pow =1;
            if (tilepower.getGreenPresentFromTile() && (i & (0x0F<<4))>0) sh_pow |=(1<<1);
            if (tilepower.getBluePresentFromTile() && (i & (0x0F<<8))>0) sh_pow |=(1<<2);
        }

        return sh_pow;
    }

    protected int calculateInputStrength(World worldIn, BlockPos pos, IBlockState state) // redstone power on the block side
    {
        EnumFacing enumfacing = state.func_177229_b(field_185512_D);
        WorldRedstoneHandler redstoneHandler = new WorldRedstoneHandler(worldIn);
        BlockPos blockpos = pos.func_177972_a(enumfacing);
        
        // Power coming from the block on the facing (input) side.
        int i = redstoneHandler.getRedstonePower(blockpos, enumfacing);
        IBlockState iblockstate = worldIn.func_180495_p(blockpos);
        // For a mixed wire, its tile power is merged with the handler's value, and a mixed wire
        // with no TileEntityPower gives no input.
        if (iblockstate.func_177230_c()==BlocksInit.mixed_wire)
        {
            TileEntity tile = worldIn.func_175625_s(blockpos);

            if (tile instanceof TileEntityPower)
            {
                TileEntityPower tilepower = (TileEntityPower) tile;

                return redstoneHandler.splitMaxPowerValue(i, tilepower.getPowerFromTile(), false);
            } else {
                return 0;
            }
        }
        // A vanilla wire gives its power property; any other block gives 0, so only the handler's
        // value i counts.
        return redstoneHandler.splitMaxPowerValue(i, iblockstate.func_177230_c()==Blocks.field_150488_af ? iblockstate.func_177229_b(BlockRedstoneWire.field_176351_O) : 0, false);
    }

    protected int getPowerOnSides(IBlockAccess worldIn, BlockPos pos, IBlockState state)
    {
        EnumFacing enumfacing = state.func_177229_b(field_185512_D);
        // The two neighbours at right angles to the facing, one on each side; the stronger of the
        // two is returned.
        EnumFacing enumfacing1 = enumfacing.func_176746_e();
        EnumFacing enumfacing2 = enumfacing.func_176735_f();
        return Math.max(this.getPowerOnSide(worldIn, pos.func_177972_a(enumfacing1), enumfacing1), this.getPowerOnSide(worldIn, pos.func_177972_a(enumfacing2), enumfacing2));
    }

    protected int getPowerOnSide(IBlockAccess worldIn, BlockPos pos, EnumFacing side) {
        WorldRedstoneHandler redstoneHandler = new WorldRedstoneHandler((World)worldIn);

        IBlockState iblockstate = worldIn.func_180495_p(pos);
        Block block = iblockstate.func_177230_c();

        // Only blocks that pass func_185545_A, which is the state's own func_185897_m, are read;
        // all others give 0.
        if (this.func_185545_A(iblockstate))
        {
            if (block == Blocks.field_150451_bX) return 15;
            if (block == Blocks.field_150488_af) return iblockstate.func_177229_b(BlockRedstoneWire.field_176351_O);
            // The mask keeps the three colour nibbles and drops any higher bits, such as the ones
            // set on a negative value like the one from func_180656_a.
            if (block == BlocksInit.mixed_wire) return block.func_180656_a(iblockstate, worldIn, pos, side) & 0xFFF;
            return redstoneHandler.getStrongPower(pos, side);
        }

        return 0;
    }

    public boolean func_149744_f(IBlockState state) // canProvidePower
    {
        return true;
    }

    /**
     * Bitmask of the colours this diode currently outputs: 1 red, 2 green, 4 blue.
     */
    public int isRepeaterPowered(World worldIn, BlockPos pos, IBlockState state)
    {
        int i = getActiveSignal(worldIn, pos, state);
        int is_pow = 0;
        if ((i & (0x0F))>0) is_pow =1;
        if ((i & (0x0F<<4))>0) is_pow |=(1<<1);
        if ((i & (0x0F<<8))>0) is_pow |=(1<<2);
        return is_pow;
    }

    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        // Faces away from the placer's look direction, so the input side is the one nearest the
        // placer and the output points the way the placer looks.
        return this.func_176223_P().func_177226_a(field_185512_D, placer.func_174811_aO().func_176734_d());
    }

    protected boolean func_185545_A(IBlockState stateIn)
    {
        return stateIn.func_185897_m();
    }

    protected int getActiveSignal(IBlockAccess worldIn, BlockPos pos, IBlockState state)
    {
        TileEntity tile = worldIn.func_175625_s(pos);
        if (tile instanceof TileEntityPower) {
            TileEntityPower tilepower = (TileEntityPower)tile;

            // Without a TileEntityPower, the diode reads as unpowered on every channel.
            return tilepower.getPowerFromTile();
        } else {
            return 0;
        }
    }
    
    /**
     * Empty on purpose, so calls to it have no effect.
     */
    public void func_180645_a(World worldIn, BlockPos pos, IBlockState state, Random random)
    {
    }

    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) // updateTick
    {
        if (!this.isLocked(worldIn, pos, state))
        {
            TileEntity tile = worldIn.func_175625_s(pos);
            if (tile instanceof TileEntityPower)
            {
                TileEntityPower tilepower = (TileEntityPower)tile;
                int is_pow = isRepeaterPowered(worldIn, pos, state);
                int sh_pow = this.shouldBePowered(worldIn, pos, state);
                boolean update = false;
                boolean update_tick = false;
                if (tilepower.getRedPresentFromTile())
                {
                    // A colour output with no input is switched off.
                    if ((is_pow&(1))>0 && (sh_pow&(1))==0)
                    {
                        tilepower.setRedPowerToTile(0);
                        update = true;
                    }
                    else if ((is_pow&(1))==0)
                    {
                        // A colour that is off with live input is set to full strength 15 and does
                        // not scale with the input level.
                        if ((sh_pow&(1))>0)
                        {
                            tilepower.setRedPowerToTile(15);
                            update = true;
                        }
                        // A present colour that is off with no input asks for another tick below,
                        // so the tick keeps being rescheduled while it stays unpowered.
                        if ((sh_pow&(1))==0)
                        {
                            update_tick = true;
                        }
                    }
                }
                if (tilepower.getGreenPresentFromTile())
                {
                    if ((is_pow&(1<<1))>0 && (sh_pow&(1<<1))==0)
                    {
                        tilepower.setGreenPowerToTile(0);
                        update = true;
                    }
                    else if ((is_pow&(1<<1))==0)
                    {
                        if ((sh_pow&(1<<1))>0)
                        {
                            tilepower.setGreenPowerToTile(15);
                            update = true;
                        }
                        if ((sh_pow&(1<<1))==0)
                        {
                            update_tick = true;
                        }
                    }
                }
                if (tilepower.getBluePresentFromTile())
                {
                    if ((is_pow&(1<<2))>0 && (sh_pow&(1<<2))==0)
                    {
                        tilepower.setBluePowerToTile(0);
                        update = true;
                    }
                    else if ((is_pow&(1<<2))==0)
                    {
                        if ((sh_pow&(1<<2))>0)
                        {
                            tilepower.setBluePowerToTile(15);
                            update = true;
                        }
                        if ((sh_pow&(1<<2))==0)
                        {
                            update_tick = true;
                        }
                    }
                }
                if (update)
                {
                    // The tile is marked dirty and the block is redrawn before neighbours are
                    // told, so the neighbours read the new power.
                    tilepower.setMarkDirty();
                    worldIn.func_184138_a(pos, state, state, 3);
                    this.notifyNeighbors(worldIn, pos, state);
                }
                if (update_tick)
                {
                    // Rescheduled with getTickDelay and the normal priority -1.
                    worldIn.func_175654_a(pos, state.func_177230_c(), this.getTickDelay(state), -1);
                }
            }
        }
    }

    public static boolean func_185546_B(IBlockState stateIn)
    {
        Block block = stateIn.func_177230_c();
        // True for the two mixed diodes, or for any state that the two vanilla blocks accept
        // through func_185547_C.
        return block == BlocksInit.mixed_repeater || block == BlocksInit.mixed_comparator ||
                Blocks.field_150413_aR.func_185547_C(stateIn) || Blocks.field_150441_bU.func_185547_C(stateIn);
    }

    public boolean func_185547_C(IBlockState stateIn)
    {
        // Returns false here, so this type is not counted on its own by func_185546_B through this
        // method.
        return false;
    }
    
    protected abstract int getDelay(IBlockState state);

    /**
     * Falls back to getDelay unless a subclass gives the follow-up tick its own delay.
     */
    protected int getTickDelay(IBlockState state)
    {
        return this.getDelay(state);
    }

    public boolean isFacingTowardsRepeater(World worldIn, BlockPos pos, IBlockState state)
    {
            // Looks at the output side, opposite the facing.
            EnumFacing enumfacing = state.func_177229_b(field_185512_D).func_176734_d();
            BlockPos blockpos = pos.func_177972_a(enumfacing);

            if (worldIn.func_180495_p(blockpos).func_177230_c() == BlocksInit.mixed_repeater)
            {
                // True unless that diode's facing equals this output direction; the else branch
                // applies the same test to any block that func_185546_B accepts.
                return worldIn.func_180495_p(blockpos).func_177229_b(field_185512_D) != enumfacing;
            }
            else
            {
                return func_185546_B(worldIn.func_180495_p(blockpos)) ? worldIn.func_180495_p(blockpos).func_177229_b(field_185512_D) != enumfacing : false;
            }

    }

    /**
     * Tint colour for the given tile power: each present colour channel is lit.
     */
    @SideOnly(Side.CLIENT)
    public static int colorMultiplier(int powerFromTileIn)
    {
        int i = 0;
        int j = 0;
        int k = 0;

        // With no colour nibbles set, the channels are taken from bits 12–14 instead; otherwise
        // each non-zero nibble lights its channel.
        if ((powerFromTileIn&0xFFF) == 0)
        {
            if ((powerFromTileIn & 0x1000) > 0) i = 253;
            if ((powerFromTileIn & 0x2000) > 0) j = 253;
            if ((powerFromTileIn & 0x4000) > 0) k = 253;
        } else {
            if ((powerFromTileIn & 0x0F) > 0) i = 253;
            if ((powerFromTileIn & 0x0F << 4) > 0) j = 253;
            if ((powerFromTileIn & 0xF00) > 0) k = 253;
        }

        // Opaque ARGB; for example, power 0x0F5 lights red and green, giving 0xFFFDFD00.
        return 0xff000000 | i << 16 | j << 8 | k;
    }
    
    public TileEntity func_149915_a(World worldIn, int meta)
    {
        // Each placed diode gets its own tile, and the tile holds all of its colour state.
        return new TileEntityPower();
    }

    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k()
    {
        // Drawn in the cutout layer, where fully transparent pixels are left out.
        return BlockRenderLayer.CUTOUT;
    }
}
