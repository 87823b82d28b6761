/*
 * Handles right-clicking a block with greenstone dust, turning the clicked spot into one of this
 * mod's mixed wire or mixed torch blocks. The single use method first works out a target position,
 * then tries these cases in order: a bottom wooden slab clicked on its top, a top wooden slab at
 * the target, the same two cases for stone slabs, and then either of two torch blocks. The first
 * case that matches rewrites the block, consumes one item, sets up the new tile entity and updates
 * the block. If none match, a plain mixed wire is placed at the target. Every FAIL path returns
 * before the world or the stack is changed.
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

/**
 *
 * @brief Item class for greenstone dust to place it on redstone dust for mixed
 * block
 */
public class ItemGreenstone extends Item {

    /**
     * Constructor for the greenstone power dust item Sets the creative tab
     */
    public ItemGreenstone() {
        this.func_77637_a(CreativeTabs.field_78028_d);
    }

    /**
     * Called when a block is right-clicked with this item, and returns SUCCESS only when a block
     * was rewritten or placed. pos is the clicked block, facing is the clicked face, and hitY is
     * the click height inside that block, from 0 at its bottom to 1 at its top.
     */
    @Override
    public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // If the clicked block is replaceable, the new block goes in its place; otherwise it goes
        // into the neighbour on the clicked face. For example, clicking the top of a solid block
        // at y=64 targets y=65.
        boolean flag = (worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos));
        BlockPos blockpos = flag ? pos : pos.func_177972_a(facing);

        // The player must be allowed to edit the target position with this stack; otherwise FAIL
        // is returned and nothing changes.
        if (playerIn.func_175151_a(blockpos, facing, stack)) {

            //Get State of block where mouse hit and state of block above that block
            IBlockState posState = worldIn.func_180495_p(pos);
            // faceState is read before any change, so the top-slab branches test the block that
            // was at blockpos. When the clicked block was replaceable, blockpos equals pos and
            // both states are the same.
            IBlockState faceState = worldIn.func_180495_p(blockpos);

            //If wood slab
            Block posBlock = posState.func_177230_c();
            // A bottom slab's top face lies at half height, so hitY equal to 0.5 means the click
            // landed on that face. The slab becomes a mixed wooden wire with the same plank
            // variant, and HALF is left at the block's default.
            if (posBlock == Blocks.field_150376_bx && hitY == 0.5 && posState.func_177229_b(BlockSlab.field_176554_a) == BlockSlab.EnumBlockHalf.BOTTOM) {

                //Replace wood slab by mixed wire wood slab
                worldIn.func_175656_a(pos, BlocksInit.mixed_wire_wood.func_176223_P().func_177226_a(BlockMixedWireWood.VARIANT, posState.func_177229_b(BlockPlanks.field_176383_a)));

                // One item is consumed only after the block is set. The tile entity is looked up
                // afterwards so that it is the one at the newly set block.
                --stack.field_77994_a;
                TileEntity tile = worldIn.func_175625_s(pos);
                if (tile instanceof TileEntityPower) {
                    ((TileEntityPower) tile).setGreenPresentToTile();
                }

                //Current state and block
                posState = worldIn.func_180495_p(pos);
                // The state is read again after the tile change, so updateState works on the block
                // now at pos; the instanceof check skips the update if that block is not a mixed
                // half wire.
                posBlock = posState.func_177230_c();

                //Update neighbours
                if (posBlock instanceof BlockMixedWireHalf) {
                    ((BlockMixedWireHalf) posBlock).updateState(worldIn, pos, posState);
                }

                return EnumActionResult.SUCCESS;
            }//If wood slab is upper half and there is a block below
            else if (faceState.func_177230_c() == Blocks.field_150376_bx && faceState.func_177229_b(BlockSlab.field_176554_a) == BlockSlab.EnumBlockHalf.TOP && BlocksInit.mixed_wire.func_176196_c(worldIn, blockpos)) {

                //Replace block by mixed wire wood slab
                worldIn.func_175656_a(blockpos, BlocksInit.mixed_wire_wood.func_176223_P().func_177226_a(BlockMixedWireHalf.HALF, BlockMixedWireHalf.EnumBlockHalf.TOP).func_177226_a(BlockMixedWireWood.VARIANT, faceState.func_177229_b(BlockPlanks.field_176383_a)));

                // This case needs no hit height. A top slab at the target that also passes the
                // mixed wire placement test becomes a mixed wooden wire, with HALF set to TOP and
                // the plank variant carried over.
                --stack.field_77994_a;
                TileEntity tile = worldIn.func_175625_s(blockpos);
                if (tile instanceof TileEntityPower) {
                    ((TileEntityPower) tile).setGreenPresentToTile();
                }

                //Current state and block
                posState = worldIn.func_180495_p(blockpos);
                posBlock = posState.func_177230_c();

                //Update neighbours
                if (posBlock instanceof BlockMixedWireHalf) {
                    ((BlockMixedWireHalf) posBlock).updateState(worldIn, blockpos, posState);
                }

                return EnumActionResult.SUCCESS;
            }//If stone slab
            else if (posBlock == Blocks.field_150333_U && hitY == 0.5 && posState.func_177229_b(BlockSlab.field_176554_a) == BlockSlab.EnumBlockHalf.BOTTOM) {

                //Replace stone slab by mixed wire stone slab
                worldIn.func_175656_a(pos, BlocksInit.mixed_wire_stone.func_176223_P().func_177226_a(BlockMixedWireStone.VARIANT, posState.func_177229_b(BlockStoneSlab.field_176556_M)));

                // These are the same steps as the bottom wooden slab, but the stone slab's variant
                // is copied into the mixed stone wire.
                --stack.field_77994_a;
                TileEntity tile = worldIn.func_175625_s(pos);
                if (tile instanceof TileEntityPower) {
                    ((TileEntityPower) tile).setGreenPresentToTile();
                }

                //Current state and block
                posState = worldIn.func_180495_p(pos);
                posBlock = posState.func_177230_c();

                //Update neighbours
                if (posBlock instanceof BlockMixedWireHalf) {
                    ((BlockMixedWireHalf) posBlock).updateState(worldIn, pos, posState);
                }

                return EnumActionResult.SUCCESS;
            }//If stone slab is upper half and there is a block below
            else if (faceState.func_177230_c() == Blocks.field_150333_U && faceState.func_177229_b(BlockSlab.field_176554_a) == BlockSlab.EnumBlockHalf.TOP && BlocksInit.mixed_wire.func_176196_c(worldIn, blockpos)) {

                //Replace block by mixed wire stone slab
                worldIn.func_175656_a(blockpos, BlocksInit.mixed_wire_stone.func_176223_P().func_177226_a(BlockMixedWireHalf.HALF, BlockMixedWireHalf.EnumBlockHalf.TOP).func_177226_a(BlockMixedWireStone.VARIANT, faceState.func_177229_b(BlockStoneSlab.field_176556_M)));

                // These are the same steps as the top wooden slab, with the stone variant carried
                // over and HALF set to TOP.
                --stack.field_77994_a;
                TileEntity tile = worldIn.func_175625_s(blockpos);
                if (tile instanceof TileEntityPower) {
                    ((TileEntityPower) tile).setGreenPresentToTile();
                }

                //Current state and block
                posState = worldIn.func_180495_p(blockpos);
                posBlock = posState.func_177230_c();

                //Update neighbours
                if (posBlock instanceof BlockMixedWireHalf) {
                    ((BlockMixedWireHalf) posBlock).updateState(worldIn, blockpos, posState);
                }

                return EnumActionResult.SUCCESS;
            }//If torch
            else if (posBlock == Blocks.field_150429_aA || posBlock == Blocks.field_150437_az) {

                //Facing of the torch from its metadata
                IBlockState torchstate = worldIn.func_180495_p(pos);
                // The torch's metadata picks the mixed torch's facing. Values 1 to 4 map to EAST,
                // WEST, SOUTH and NORTH, so a torch with meta 3 becomes a mixed torch facing
                // SOUTH; every other value gives UP.
                int face_meta = torchstate.func_177230_c().func_176201_c(torchstate);
                EnumFacing torchfacing;
                switch (face_meta) {
                    case 1:
                        torchfacing = EnumFacing.EAST;
                        break;
                    case 2:
                        torchfacing = EnumFacing.WEST;
                        break;
                    case 3:
                        torchfacing = EnumFacing.SOUTH;
                        break;
                    case 4:
                        torchfacing = EnumFacing.NORTH;
                        break;
                    default:
                        torchfacing = EnumFacing.UP;
                        break;
                }

                // One item is consumed, and the old torch is cleared to air before the mixed torch
                // is set at the same position.
                --stack.field_77994_a;
                worldIn.func_175698_g(pos);

                //Replace block by mixed torch
                IBlockState state = BlocksInit.mixed_torch.func_176223_P();
                worldIn.func_175656_a(pos, state.func_177226_a(BlockMixedTorch.field_176596_a, torchfacing));

                TileEntity tile = worldIn.func_175625_s(pos);
                // Unlike the wire paths, the torch's tile entity gets a fixed power value and a
                // present-at-start value of 1 instead of setGreenPresentToTile.
                if (tile instanceof TileEntityPower) {
                    ((TileEntityPower) tile).setPower(12543);
                    ((TileEntityPower) tile).setPresentAtStart((short) 1);
                }

                //Current state and block
                posState = worldIn.func_180495_p(pos);
                // The state is read again so that the mixed torch's handler is called only if a
                // BlockMixedTorch actually stands at pos.
                posBlock = posState.func_177230_c();

                //Update neighbours
                if (posBlock instanceof BlockMixedTorch) {
                    ((BlockMixedTorch) posBlock).func_176204_a(worldIn, pos, posState, posState.func_177230_c());
                }
                return EnumActionResult.SUCCESS;
            }

            //If there is another block, no wire block
            if (!worldIn.func_175716_a(worldIn.func_180495_p(blockpos).func_177230_c(), blockpos, false, facing, null, stack)) {
                return EnumActionResult.FAIL;
            } else if (BlocksInit.mixed_wire.func_176196_c(worldIn, blockpos)) {
                // The target passed both the general placement check and the mixed wire's own
                // placement test. One item is consumed before the wire is set.
                --stack.field_77994_a;

                // Place mixed wire block
                worldIn.func_175656_a(blockpos, BlocksInit.mixed_wire.func_176223_P());

                //Find the tile entity of the placed block
                TileEntity tile = worldIn.func_175625_s(blockpos);
                if (tile instanceof TileEntityPower) {
                    ((TileEntityPower) tile).setGreenPresentToTile();
                }

                //Block update
                posState = worldIn.func_180495_p(blockpos);
                posBlock = posState.func_177230_c();
                // updateState runs only if the block now at the target is a BlockMixedWire.
                if (posBlock instanceof BlockMixedWire) {
                    ((BlockMixedWire) posBlock).updateState(worldIn, blockpos, posState);
                }

                return EnumActionResult.SUCCESS;
            } else {
                // The target could take a block, but the mixed wire cannot stand there, so nothing
                // is consumed.
                return EnumActionResult.FAIL;
            }

        } else {
            return EnumActionResult.FAIL;
        }
    }

}
