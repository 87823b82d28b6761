package Items;

import Blocks.BlockMixedRepeater;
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
 * @brief Item class for greenstone repeater.
 */
public class ItemGreenstoneRepeater extends Item {

    /**
     * Constructor for the greenstone repeater item Sets the creative tab
     */
    public ItemGreenstoneRepeater() {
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
     * @return  SUCCESS if the repeater was placed, otherwise FAIL.
     */
    @Override
    public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {

        //Facing, rotation of the repeater
        EnumFacing hor_face = playerIn.func_174811_aO().func_176734_d();

        //If you can place the block and there is no other block on this place
        boolean flag = (worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos));
        BlockPos blockpos = flag ? pos : pos.func_177972_a(facing);
        if (playerIn.func_175151_a(blockpos, facing, stack) && worldIn.func_175716_a(worldIn.func_180495_p(blockpos).func_177230_c(), blockpos, false, facing, null, stack)) {
            //If you can stay there
            if (BlocksInit.mixed_repeater.func_176196_c(worldIn, blockpos)) {
                IBlockState state1 = worldIn.func_180495_p(pos);
                Block block = state1.func_177230_c();
                // If the clicked block handles the click itself, placement is cancelled and FAIL
                // is returned.
                if (block.func_180639_a(worldIn, pos, state1, playerIn, hand, null, facing, hitX, hitY, hitZ)) {
                    return EnumActionResult.FAIL;
                } else {
                    --stack.field_77994_a;
                    //Replace normal block by mixed repeater block
                    IBlockState state = BlocksInit.mixed_repeater.func_176223_P();
                    worldIn.func_175656_a(blockpos, state.func_177226_a(BlockMixedRepeater.field_185512_D, hor_face));
                    //Weak mixed repeater
                    TileEntity tile = worldIn.func_175625_s(blockpos);
                    // Power 8192 with present flag 2, the same values the comparator uses.
                    if (tile instanceof TileEntityPower) {
                        ((TileEntityPower) tile).setPower(8192);
                        ((TileEntityPower) tile).setPresentAtStart((short) 2);
                    }
                    //Update
                    worldIn.func_175685_c(blockpos.func_177972_a(hor_face), BlocksInit.mixed_repeater);
                    return EnumActionResult.SUCCESS;
                }
            } else {
                return EnumActionResult.FAIL;
            }
        } else {
            return EnumActionResult.FAIL;
        }

    }
}
