/*
 * Supplies a block in the CreativeTabs.field_78028_d tab plus two static color helpers.
 * getActualColor reads a 12-bit power value at a position through WorldRedstoneHandler, and
 * colorMultiplier turns such a value into an opaque ARGB tint.
 */
package Blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import world.WorldRedstoneHandler;

public class BlockMulticolor extends Block {

    private int color = 0;

    public BlockMulticolor() {
        super(Material.field_151592_s);
        func_149647_a(CreativeTabs.field_78028_d);
    }

    public static int getActualColor(World worldIn, BlockPos pos) {
        WorldRedstoneHandler redstonehandler = new WorldRedstoneHandler(worldIn);
        IBlockState state = worldIn.func_180495_p(pos);
        worldIn.func_184138_a(pos, state, state, 3);
        // The mask keeps 12 bits, the three 4-bit channels that colorMultiplier reads back. Before
        // power is read, func_184138_a is given the same state as both old and new, with flag 3.
        return redstonehandler.receivePower(pos) & 0x00000FFF;
    }

    @SideOnly(Side.CLIENT)
    public static int colorMultiplier(int powerIn) {
            // Channels sit in bits 0-3, 4-7 and 8-11, each scaled to 0..1. Each channel adds its
            // own component as 0.4 + 0.6x, or 0.3 when zero, and bleeds a squared, offset amount
            // into the other two, clamped at 0.
            float red = (float)(powerIn & 15) / 15.0F;
            float green = (float)((powerIn & 240) >> 4) / 15.0F;
            float blue = (float)((powerIn & 3840) >> 8) / 15.0F;

            float red_satred = red * 0.6F + 0.4F;
            if (red == 0.0F) {
                red_satred = 0.3F;
            }
            float red_satgreen = red * red * 0.7F - 0.5F;
            float red_satblue = red * red * 0.6F - 0.7F;
            float green_satgreen = green * 0.6F + 0.4F;
            if (green == 0.0F) {
                green_satgreen = 0.3F;
            }
            float green_satred = green * green * 0.7F - 0.5F;
            float green_satblue = green * green * 0.6F - 0.7F;
            float blue_satblue = blue * 0.6F + 0.4F;
            if (blue == 0.0F) {
                blue_satblue = 0.3F;
            }
            float blue_satred = blue * blue * 0.7F - 0.5F;
            float blue_satgreen = blue * blue * 0.7F - 0.5F;
            if (red_satgreen < 0.0F) {
                red_satgreen = 0.0F;
            }
            if (red_satblue < 0.0F) {
                red_satblue = 0.0F;
            }
            if (green_satred < 0.0F) {
                green_satred = 0.0F;
            }
            if (green_satblue < 0.0F) {
                green_satblue = 0.0F;
            }
            if (blue_satred < 0.0F) {
                blue_satred = 0.0F;
            }
            if (blue_satgreen < 0.0F) {
                blue_satgreen = 0.0F;
            }
            float f1 = red_satred + green_satred + blue_satred;
            float f2 = red_satgreen + green_satgreen + blue_satgreen;
            float f3 = red_satblue + green_satblue + blue_satblue;
            // Worked case: powerIn 0x00F gives red 1.0, green 0.2 + 0.3 = 0.5 and blue 0.3, so
            // 255, 127 and 76, returned as 0xFFFF7F4C.
            int i = MathHelper.func_76125_a((int)(f1 * 255.0F), 0, 255);
            int j = MathHelper.func_76125_a((int)(f2 * 255.0F), 0, 255);
            int k = MathHelper.func_76125_a((int)(f3 * 255.0F), 0, 255);
            return 0xFF000000 | i << 16 | j << 8 | k;
    }

    public int getColor() {
        return color;
    }

    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

}
