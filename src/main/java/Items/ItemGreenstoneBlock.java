package Items;

import Blocks.BlockMixedCompressedPower;
import Blocks.BlocksInit;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 *
 * @brief Item class for greenstone block to place a mixed compressed power
 * block.
 */
public class ItemGreenstoneBlock extends Item {

    /**
     * Constructor for the greenstone block item Sets the creative tab
     */
    public ItemGreenstoneBlock() {
        // Puts the item in the creative tab given by this field.
        this.func_77637_a(CreativeTabs.field_78028_d);
    }

    /**
     * Called when a Block is right-clicked with this Item
     *
     * @param stack the item stack in the hand of the player
     * @param playerIn The player who clicked with the item
     * @param worldIn The world where the player clicked with the item
     * @param pos The position in the world where the player has clicked
     * @param hand The hand the player pushed the mouse button
     * @param facing The face the player hit
     * @param hitX The x coordinate of the hit vector
     * @param hitY The y coordinate of the hit vector
     * @param hitZ The z coordinate of the hit vector
     * @return SUCCESS if the block was placed, otherwise FAIL.
     */
    @Override
    public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        boolean flag = (worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos));
        BlockPos blockpos = flag ? pos : pos.func_177972_a(facing);

        //If you can place the block and there is no other block on this place
        if (playerIn.func_175151_a(blockpos, facing, stack) && worldIn.func_175716_a(worldIn.func_180495_p(blockpos).func_177230_c(), blockpos, false, facing, null, stack)) {
            //If you can stay there
            if (BlocksInit.mixstone_block_green.func_176196_c(worldIn, blockpos)) {
                // The stack shrinks before placing. The only path after this point returns
                // SUCCESS.
                --stack.field_77994_a;
                //Replace normal block by mixed compressed power block
                IBlockState state = BlocksInit.mixstone_block_green.func_176223_P();
                worldIn.func_175656_a(blockpos, state.func_177226_a(BlockMixedCompressedPower.GREENSTONE, true));
                //Update
                Block block = worldIn.func_180495_p(blockpos).func_177230_c();
                // Neighbours are notified only if the placed block really is a mixed compressed
                // power block.
                if (block instanceof BlockMixedCompressedPower) {
                    worldIn.func_175685_c(blockpos, block);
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
