package Items;

import Blocks.BlockMixedTorch;
import Blocks.BlocksInit;

import TileEntity.TileEntityPower;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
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

/**
 *
 * @brief Item class for greenstone torch to place a mixed torch.
 *
 */
public class ItemGreenstoneTorch extends Item {

    /**
     * Constructor for the greenstone torch item Sets the creative tab
     */
    public ItemGreenstoneTorch() {
        this.func_77637_a(CreativeTabs.field_78028_d);
    }

    /**
     * Called when a Block is right-clicked with this Item
     *
     * @param stack The ItemStack item in hands of the player
     * @param playerIn  The player who clicked with the item
     * @param worldIn   The world where the player clicked with the item
     * @param pos   The position in the world where the player has clicked
     * @param hand  The hand the player pushed the mouse button
     * @param facing    The face the player hit
     * @param hitX  The x coordinate of the hit vector
     * @param hitY  The y coordinate of the hit vector
     * @param hitZ  The z coordinate of the hit vector
     * @return  SUCCESS if the torch was placed, otherwise FAIL.
     */
    @Override
    public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        boolean flag = (worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos));
        BlockPos blockpos = flag ? pos : pos.func_177972_a(facing);
        // Clicking on an existing mixed torch always fails, so a torch cannot be placed against
        // another mixed torch.
        if (worldIn.func_180495_p(pos).func_177230_c() == BlocksInit.mixed_torch) {
            return EnumActionResult.FAIL;
        } else //If you can place the block and there is no other block on this place
        if (playerIn.func_175151_a(blockpos, facing, stack) && worldIn.func_175716_a(worldIn.func_180495_p(blockpos).func_177230_c(), blockpos, false, facing, null, stack)) {
            //If you can stay there; a torch cannot hang under a block
            if (facing != EnumFacing.DOWN && BlocksInit.mixed_torch.func_176196_c(worldIn, blockpos)) {
                --stack.field_77994_a;
                //Replace normal block by mixed torch block
                IBlockState state = BlocksInit.mixed_torch.func_176223_P();
                // The torch's attachment side is the face that was clicked.
                worldIn.func_175656_a(blockpos, state.func_177226_a(BlockMixedTorch.field_176596_a, facing));
                //Change power 
                TileEntity tile = worldIn.func_175625_s(blockpos);
                if (tile instanceof TileEntityPower) {
                    ((TileEntityPower) tile).setPower(8432);
                    ((TileEntityPower) tile).setPresentAtStart((short) 2);
                }
                //Update
                Block block = worldIn.func_180495_p(blockpos).func_177230_c();
                if (block instanceof BlockMixedTorch) {
                    // Neighbours are notified in all six directions, so blocks above and below
                    // also see the torch appear.
                    for (EnumFacing enumfacing : EnumFacing.values()) {
                        worldIn.func_175685_c(blockpos.func_177972_a(enumfacing), block);
                    }
                }
                return EnumActionResult.SUCCESS;
            } else {
                return EnumActionResult.FAIL;
            }
        } else {
            return EnumActionResult.FAIL;
        }

    }

}
