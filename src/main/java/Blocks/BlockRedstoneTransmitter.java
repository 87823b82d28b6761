/*
 * Defines a directional block whose state holds a facing and a TRANSMITT or ENABLE mode, packed
 * into metadata as three facing bits plus a mode bit. After super in func_176213_c and
 * func_180663_b, and on the server in func_176204_a, it schedules updates for the 16 positions
 * straight ahead along its facing. getTransmittedPower answers power queries through a
 * WorldRedstoneHandler, and only for the side that matches its facing.
 */
package Blocks;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDirectional;
import net.minecraft.block.BlockPistonBase;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import world.WorldRedstoneHandler;

public class BlockRedstoneTransmitter extends Block {

    public static final PropertyDirection FACING = BlockDirectional.field_176387_N;
    public static final PropertyEnum<EnumTransmitterMode> MODE = PropertyEnum.func_177709_a("mode", EnumTransmitterMode.class);

    public BlockRedstoneTransmitter() {
        super(Material.field_151576_e);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(MODE, EnumTransmitterMode.TRANSMITT));
        this.func_149647_a(CreativeTabs.field_78028_d);
    }

    public int func_149738_a(World worldIn) {
        return 2;
    }

    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
        super.func_176213_c(worldIn, pos, state);
        this.blockChange(worldIn, pos, state);
    }

    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        super.func_180663_b(worldIn, pos, state);
        this.blockChange(worldIn, pos, state);
    }

    /**
     * Gives the transmitted power if this block faces away from the given side, -1 otherwise.
     *
     * @param blockState state of this block
     * @param side side being queried
     * @return transmitted power on success, -1 on failure
     */
    public int getTransmittedPower(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side, WorldRedstoneHandler redstonehandler) {
        if (side.func_176734_d() == blockState.func_177229_b(FACING)) {
            // Example: with FACING east, a query whose side.func_176734_d() is east gets the
            // handler's isBlockIndirectlyGettingPowered value for this position; any other side
            // yields -1.
            return redstonehandler.isBlockIndirectlyGettingPowered(pos);
        }
        return -1;
    }

    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock) {
        if (!worldIn.field_72995_K) {
            this.blockChange(worldIn, pos, state);
        }
    }

    // schedules an update for the 16 blocks in front of the transmitter
    private void blockChange(World worldIn, BlockPos pos, IBlockState state) {
        // Distances run from 1 to 16 inclusive. Each position is scheduled with delay 2 for
        // whatever block sits there, and the loop never stops early.
        for (int dist = 1; dist <= 16; dist++) {
            EnumFacing facing = state.func_177229_b(FACING);
            BlockPos pos_int = pos.func_177967_a(facing, dist);
            Block block = worldIn.func_180495_p(pos_int).func_177230_c();
            worldIn.func_175684_a(pos_int, block, 2);
        }
    }

    public IBlockState func_176203_a(int meta) {
        IBlockState state = this.func_176223_P();
        state = state.func_177226_a(FACING, getFacing(meta));
        // Metadata layout: bits 0-2 give the facing index through getFacing and bit 3 (value 8)
        // selects ENABLE. For example, meta 11 is 8 | 3, which gives facing index 3 in ENABLE
        // mode.
        if ((meta & 8) == 0) {
            state = state.func_177226_a(MODE, EnumTransmitterMode.TRANSMITT);
        } else {
            state = state.func_177226_a(MODE, EnumTransmitterMode.ENABLE);
        }
        return state;
    }

    public int func_176201_c(IBlockState state)
    {
        int i = 0;
        // Inverse of func_176203_a: the facing index from func_176745_a, ORed with 8 for ENABLE.
        i = i | state.func_177229_b(FACING).func_176745_a();

        if (state.func_177229_b(MODE) == EnumTransmitterMode.ENABLE)
            i |= 8;

        return i;
    }

    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        // Facing comes from BlockPistonBase.func_185647_a for the placer, and placement always
        // starts in TRANSMITT; the only code in this class that sets ENABLE is func_176203_a.
        return this.func_176223_P().func_177226_a(FACING, BlockPistonBase.func_185647_a(pos, placer)).func_177226_a(MODE, EnumTransmitterMode.TRANSMITT);
    }

    public enum EnumTransmitterMode implements IStringSerializable {
        /**
         * The serialized names are the lowercase strings given here, and toString returns the same
         * string.
         */
        TRANSMITT("transmitt"),
        ENABLE("enable");

        private final String name;

        EnumTransmitterMode(String name) {
            this.name = name;
        }

        public String toString() {
            return this.func_176610_l();
        }

        public String func_176610_l() {
            return this.name;
        }
    }

    public static EnumFacing getFacing(int meta) {
        // Only the low three bits are used, so bit 3, the mode flag, never affects the facing.
        return EnumFacing.func_82600_a(meta & 7);
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, FACING, MODE);
    }

}
