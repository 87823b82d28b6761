/*
 * Defines a wire half-slab block with a wood variant, whose state packs into metadata as three
 * variant bits plus a top-half bit. On the server, func_176204_a either refreshes the surrounding
 * redstone or drops the block and replaces it. When a player breaks it, removedByPlayer keeps the
 * block whenever a harvest follows. func_180657_a then uses the player's aim to act only on the
 * half the state names. A top half turns into BlocksInit.mixed_wire and keeps its stored present
 * value, and getDrops adds a wood slab item depending on the parity of its fortune argument.
 */
package Blocks;

import TileEntity.TileEntityPower;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.BlockWoodSlab;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

/**
 * Half-slab wire block whose wood variant mirrors vanilla planks; harvesting is split by which
 * half the breaking player aims at.
 */
public class BlockMixedWireWood extends BlockMixedWireHalf {

    /**
     * Wood variant, stored in the low three metadata bits by func_176201_c and read back by
     * func_176203_a.
     */
    public static final PropertyEnum<BlockPlanks.EnumType> VARIANT = PropertyEnum.func_177709_a("variant", BlockPlanks.EnumType.class);

    public BlockMixedWireWood() {
        super(Material.field_151575_d);
        this.func_149711_c(2.0F);
        this.func_149752_b(5.0F);
        this.func_149672_a(SoundType.field_185848_a);
    }

    @Override
    public MapColor func_180659_g(IBlockState state)
    {
        return state.func_177229_b(VARIANT).func_181070_c();
    }

    public IProperty<?> getVariantProperty()
    {
        return VARIANT;
    }

    public Comparable<?> getTypeForItem(ItemStack stack)
    {
        // Keeps only the low three bits of the stack's func_77960_j value, so 9 selects the same
        // variant as 1.
        return BlockPlanks.EnumType.func_176837_a(stack.func_77960_j() & 7);
    }

    @Override
    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock) {

        // Nothing happens unless field_72995_K is false. If func_176196_c still holds, only the
        // surrounding redstone is refreshed; otherwise the block's drops are produced and the
        // position is replaced.
        if (!worldIn.field_72995_K) {
            if (func_176196_c(worldIn, pos))
                this.updateSurroundingRedstone(worldIn, pos, state);
            else {
                // The 1 passed here is odd, and getDrops adds its wood slab item only for even
                // fortune values.
                this.func_176226_b(worldIn, pos, state, 1);
                if (state.func_177230_c() instanceof BlockMixedWireWood) {
                    IBlockState newState = Blocks.field_150376_bx.func_176223_P().func_177226_a(BlockSlab.field_176554_a, BlockSlab.EnumBlockHalf.TOP).func_177226_a(BlockWoodSlab.field_176557_b, state.func_177229_b(BlockWoodSlab.field_176557_b));
                    worldIn.func_175656_a(pos, newState);
                } else {
                    worldIn.func_175698_g(pos);
                }
            }
        }
    }

    @Override
    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        List<ItemStack> stack = super.getDrops(world, pos, state, fortune);
        // Only even fortune values add the slab item, so 0 and 2 add it while 1 does not; the
        // item's damage is the state's variant index from func_176839_a.
        if ((fortune & 1) == 0 && state.func_177230_c() == BlocksInit.mixed_wire_wood) {
            stack.add(new ItemStack(Item.func_150898_a(Blocks.field_150376_bx), 1, state.func_177229_b(VARIANT).func_176839_a()));
        }
        return stack;
    }

    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        // Returning true without calling super keeps the block in place when a harvest follows, so
        // func_180657_a can still read the tile entity and choose which half to remove.
        if (willHarvest)
            return true;
        return super.removedByPlayer(state, world, pos, player, willHarvest);
    }

    @Override
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack tool) {
        // hitY is the fractional height of the aim point within the block, for example 64.7 at
        // y=64 gives 0.7. The aim is traced from the breaking player's eyes, as far as the server
        // lets a player reach.
        double hitY = ForgeHooks.rayTraceEyeHitVec(player, 6.0D).field_72448_b - pos.func_177956_o();
        boolean isTop = state.func_177229_b(BlockMixedWireHalf.HALF) == BlockMixedWireHalf.EnumBlockHalf.TOP;
        // Aim and stored half must agree. A top state aimed at 0.7 becomes plain wire and a bottom
        // state aimed at 0.3 is cleared, while a top state aimed at 0.3 or a bottom one aimed at
        // 0.7 changes nothing. At exactly 0.5 either half qualifies.
        if (isTop && hitY >= 0.5) {
            int present = 0;
            // The present value is read before func_175656_a replaces the block, so it can be
            // written into the tile found there afterwards; it stays 0 if no TileEntityPower is
            // present.
            TileEntity tile = world.func_175625_s(pos);
            if (tile instanceof TileEntityPower)
                present = ((TileEntityPower) tile).getPresentFromTile();
            state.func_177230_c().func_176226_b(world, pos, state, 2);
            world.func_175656_a(pos, BlocksInit.mixed_wire.func_176223_P());
            // The tile is looked up again because the earlier lookup was taken before the
            // replacement.
            tile = world.func_175625_s(pos);
            if (tile instanceof TileEntityPower)
                ((TileEntityPower) tile).setPresentToTile(present);
            IBlockState newstate = world.func_180495_p(pos);
            // updateState runs only after the value has been restored, and only if the block now
            // at pos is a BlockMixedWire.
            if (newstate.func_177230_c() instanceof BlockMixedWire)
                ((BlockMixedWire) newstate.func_177230_c()).updateState(world, pos, newstate);
        } else if (!isTop && hitY <= 0.5) {
            state.func_177230_c().func_176226_b(world, pos, state, 0);
            world.func_175698_g(pos);
        }
    }

    @Override
    public IBlockState func_176203_a(int meta)
    {
        // Metadata layout: bits 0-2 pick the variant and bit 3 (value 8) marks TOP. For example,
        // meta 13 is 8 | 5, which gives variant index 5 in the top half.
        IBlockState iblockstate = this.func_176223_P().func_177226_a(VARIANT, BlockPlanks.EnumType.func_176837_a(meta & 7));
        iblockstate = iblockstate.func_177226_a(HALF, (meta & 8) == 0 ? BlockMixedWireHalf.EnumBlockHalf.BOTTOM : BlockMixedWireHalf.EnumBlockHalf.TOP);
        return iblockstate;
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        // Inverse of func_176203_a: the variant index, ORed with 8 for TOP. NORTH, EAST, SOUTH and
        // WEST are not stored in the metadata.
        int i = 0;
        i = i | state.func_177229_b(VARIANT).func_176839_a();

        if (state.func_177229_b(HALF) == BlockMixedWireHalf.EnumBlockHalf.TOP)
            i |= 8;

        return i;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[] {HALF, VARIANT, NORTH, EAST, SOUTH, WEST});
    }

}
