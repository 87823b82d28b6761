/*
 * Registers colour handlers with the client's BlockColors that tint each mod block from its power
 * or its state. The wire group and the repeater group read the packed value from TileEntityPower
 * and return -1 when the position has no such tile. Multicolor blocks take their colour from
 * BlockMulticolor.getActualColor in the client world. The three compressed blocks build their tint
 * from three boolean properties. The BlocksInit fields are read when registerColorHandlers runs,
 * so they must already hold the blocks by then.
 */
package utiles;

import Blocks.BlockMixedCompressedPower;
import Blocks.BlockMixedRepeater;
import Blocks.BlockMixedWire;
import Blocks.BlockMulticolor;
import Blocks.BlocksInit;

import TileEntity.TileEntityPower;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.IBlockColor;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class ModColorHandler {

    /**
     * The client instance is read once, when the class is first used, and registerColorHandlers
     * uses it to reach the BlockColors registry.
     */
    private static final Minecraft minecraft = Minecraft.func_71410_x();

    public static void registerColorHandlers() {
        BlockColors blockColors = minecraft.func_184125_al();

        registerBlockColorsHandlers(blockColors);
    }

    private static void registerBlockColorsHandlers(BlockColors blockColors) {
        // The three wire blocks share one handler. Presence of each line comes from
        // getPresentFromTile, separate from the power levels.
        blockColors.func_186722_a(new IBlockColor() {
                                                  @Override
                                                  public int func_186720_a(IBlockState state, IBlockAccess blockAccess, BlockPos pos, int tintIndex) {
                                                      TileEntity tile = blockAccess.func_175625_s(pos);
                                                      if (tile instanceof TileEntityPower) { /* Тут получаем мощность для установки цвета */
                                                          TileEntityPower tilemixwire = (TileEntityPower) tile;
                                                          // The three channels are split out and packed back
                                                          // together, which equals power & 0xFFF with the
                                                          // presence bits removed. For example, 0x3A52 gives
                                                          // red 2, green 5 and blue 10, which repacks to
                                                          // 0xA52.
                                                          int red = tilemixwire.getPower() & 15;
                                                          int green = (tilemixwire.getPower() & 240) >> 4;
                                                          int blue = (tilemixwire.getPower() & 3840) >> 8;
                                                          int pmet = tilemixwire.getPresentFromTile();            /* Тут запрашиваем присуствие линий */
                                                          return BlockMixedWire.colorMultiplier(blue << 8 | green << 4 | red, pmet);
                                                      } else {
                                                          return -1;
                                                      }
                                                  }
                                              },
                BlocksInit.mixed_wire,
                BlocksInit.mixed_wire_wood,
                BlocksInit.mixed_wire_stone);
        // Repeater, comparator and torch share one handler, which passes the raw power, presence
        // bits included, to BlockMixedRepeater.colorMultiplier.
        blockColors.func_186722_a(new IBlockColor() {
                                                  @Override
                                                  public int func_186720_a(IBlockState state, IBlockAccess blockAccess, BlockPos pos, int tintIndex) {
                                                      TileEntity tile = blockAccess.func_175625_s(pos);
                                                      if (tile instanceof TileEntityPower) { /* Тут получаем мощность для установки цвета */
                                                          TileEntityPower tilemixwire = (TileEntityPower) tile;
                                                          int power = tilemixwire.getPower();
                                                            return BlockMixedRepeater.colorMultiplier(power);
                                                      } else {
                                                          return -1;
                                                      }
                                                  }
                                              },
                BlocksInit.mixed_repeater,
                BlocksInit.mixed_comparator,
                BlocksInit.mixed_torch);
        blockColors.func_186722_a(new IBlockColor() {
                                                  @Override
                                                  public int func_186720_a(IBlockState state, IBlockAccess blockAccess, BlockPos pos, int tintIndex) {
                                                        // The colour is read from the client's own world
                                                        // rather than from blockAccess, with the same
                                                        // getActualColor call that the debug overlay uses.
                                                        int power = BlockMulticolor
                                                                .getActualColor(Minecraft.func_71410_x().field_71441_e,pos);
                                                      return BlockMulticolor.colorMultiplier(power);
                                                  }
                                              },
                BlocksInit.multicolorBlock);

        // The blue compressed block's tint is made from its BLUESTONE, GREENSTONE and REDSTONE
        // values, read through the property fields reached via mixstone_block_blue.
        blockColors.func_186722_a(new IBlockColor() {
                                                  @Override
                                                  public int func_186720_a(IBlockState state, IBlockAccess blockAccess, BlockPos pos, int tintIndex) {
                                                          if(state.func_177230_c() instanceof BlockMixedCompressedPower)
                                                          {
                                                              return BlockMixedCompressedPower.colorMultiplier(state.func_177229_b(BlocksInit.mixstone_block_blue.BLUESTONE),
                                                                      state.func_177229_b(BlocksInit.mixstone_block_blue.GREENSTONE),
                                                                      state.func_177229_b(BlocksInit.mixstone_block_blue.REDSTONE));
                                                          }
                                                          // A state that is not a BlockMixedCompressedPower
                                                          // gets the tint for all three values false.
                                                          return BlockMixedCompressedPower.colorMultiplier(false,false,false);
                                                  }
                                              },
                BlocksInit.mixstone_block_blue);

        // The green compressed block follows the same rule, reading the properties through
        // mixstone_block_green.
        blockColors.func_186722_a(new IBlockColor() {
                                                  @Override
                                                  public int func_186720_a(IBlockState state, IBlockAccess blockAccess, BlockPos pos, int tintIndex) {
                                                          if(state.func_177230_c() instanceof BlockMixedCompressedPower)
                                                          {
                                                              return BlockMixedCompressedPower.colorMultiplier(state.func_177229_b(BlocksInit.mixstone_block_green.BLUESTONE),
                                                                      state.func_177229_b(BlocksInit.mixstone_block_green.GREENSTONE),
                                                                      state.func_177229_b(BlocksInit.mixstone_block_green.REDSTONE));
                                                          }
                                                          return BlockMixedCompressedPower.colorMultiplier(false,false,false);
                                                  }
                                              },
                BlocksInit.mixstone_block_green);
        // The red compressed block follows the same rule, reading the properties through
        // mixstone_block_red. This block is the one the right-click handler places with REDSTONE
        // set to true.
        blockColors.func_186722_a(new IBlockColor() {
                                                  @Override
                                                  public int func_186720_a(IBlockState state, IBlockAccess blockAccess, BlockPos pos, int tintIndex) {
                                                          if(state.func_177230_c() instanceof BlockMixedCompressedPower)
                                                          {
                                                              return BlockMixedCompressedPower.colorMultiplier(state.func_177229_b(BlocksInit.mixstone_block_red.BLUESTONE),
                                                                      state.func_177229_b(BlocksInit.mixstone_block_red.GREENSTONE),
                                                                      state.func_177229_b(BlocksInit.mixstone_block_red.REDSTONE));
                                                          }
                                                          return BlockMixedCompressedPower.colorMultiplier(false,false,false);
                                                  }
                                              },
                BlocksInit.mixstone_block_red);
    }
}
