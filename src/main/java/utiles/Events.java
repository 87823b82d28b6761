/*
 * Forge event handlers that turn vanilla redstone pieces into this mod's mixed blocks and manage
 * slab cells that share space with mixed wire. The interaction handlers act only on the server:
 * they replace a block state first, then fetch the TileEntityPower now at that position to set red
 * presence or carry over power, and last re-read the state so updateState runs on the block
 * actually placed. The debug overlay handler reads the same packed power value, with red in bits
 * 0-3, green in bits 4-7 and blue in bits 8-11, and prints each channel. The two setRedstoneWire
 * overloads build a combined slab-and-wire block, starting from either a slab already in the world
 * or a slab item held by the player.
 */
package utiles;

import Blocks.BlockMixedComparator;
import Blocks.BlockMixedCompressedPower;
import Blocks.BlockMixedRepeater;
import Blocks.BlockMixedWire;
import Blocks.BlockMixedWireHalf;
import Blocks.BlockMixedWireStone;
import Blocks.BlockMixedWireWood;
import Blocks.BlockMulticolor;
import Blocks.BlocksInit;

import Items.ItemsInit;

import TileEntity.TileEntityPower;

import net.minecraft.block.Block;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.BlockStoneSlab;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemSlab;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class Events {

    private Vec3d hit;

    @SubscribeEvent
    public void onDebugOverlay(RenderGameOverlayEvent.Text event) {
        if (Minecraft.func_71410_x().field_147125_j == null)
            if (Minecraft.func_71410_x().field_71474_y.field_74330_P){
                    final BlockPos pos = Minecraft.func_71410_x().field_71476_x.func_178782_a();
                    final TileEntity tile = Minecraft.func_71410_x().field_71441_e.func_175625_s(pos);
                // With no tile entity, the only block that gets lines is BlockMulticolor, whose
                // colour comes from getActualColor. It has no presence bits, so all three channels
                // are always printed; for example, pow 0x0A3 gives red 3, green 10 and blue 0.
                if(tile == null){
                    IBlockState state = Minecraft.func_71410_x().field_71441_e.func_180495_p(pos);
                    Block block = state.func_177230_c();
                    if(block instanceof BlockMulticolor){
                        BlockMulticolor multicolor = (BlockMulticolor) block;
                        int pow = multicolor.getActualColor(Minecraft.func_71410_x().field_71441_e,pos);
                        event.getRight().add("power_red: " + (pow & 0x0f));
                        event.getRight().add("power_green: " + ((pow & 0xf0)>>4));
                        event.getRight().add("power_blue: " + ((pow & 0xf00)>>8));
                    }

                }
                else if(tile instanceof TileEntityPower){
                    // A channel prints -1 when its presence bit (0x1000 red, 0x2000 green, 0x4000
                    // blue) is clear. For example, pow 0x3025 gives red 5 and green 2, but blue -1
                    // because 0x4000 is not set.
                    TileEntityPower tilepower = (TileEntityPower) tile;
                    int pow = tilepower.getPower();
                    event.getRight().add("power_red: " + ((pow & 0x1000) > 0? pow & 0x0f : -1));
                    event.getRight().add("power_green: " + ((pow & 0x2000)>0? (pow & 0xf0)>>4 : -1));
                        event.getRight().add("power_blue: " + ((pow & 0x4000)>0? (pow & 0xf00)>>8 : -1));
                }
            }

    }

    /* Заменим ванильный блок проводника красного камня на наш, при постановке ванильного */
    @SubscribeEvent
    public void onBlockPlaceHandle(BlockEvent.PlaceEvent event) {
        // Only placement of this one vanilla block starts the swap, and the mixed wire takes its
        // place at the same position.
        if (event.getPlacedBlock().func_177230_c() == Blocks.field_150488_af) {
            World worldIn = event.getPlayer().field_70170_p;
            BlockPos blockpos = event.getPos();
            worldIn.func_175656_a(blockpos, BlocksInit.mixed_wire.func_176223_P());
            TileEntity tileentity = worldIn.func_175625_s(blockpos);
            // Red presence is marked on the new tile before updateState runs below, so that update
            // sees a wire that already carries red.
            if(tileentity instanceof TileEntityPower){
                ((TileEntityPower) tileentity).setRedPresentToTile();
            }
            // The state is read back from the world rather than reused, so updateState gets the
            // block that is actually stored there.
            IBlockState blockstate1 = worldIn.func_180495_p(blockpos);
            Block block1 = blockstate1.func_177230_c();
            if(block1 instanceof BlockMixedWire)
            ((BlockMixedWire) block1).updateState(worldIn, blockpos, blockstate1);
        }
    }

    /* Заменим ломание половины в четвертичный слот, если нажать на верхней части */
    @SubscribeEvent
    public void onLeftClickHandle(PlayerInteractEvent.LeftClickBlock event) {
        if (!event.getEntityPlayer().field_70170_p.field_72995_K) {  // Определяем что мы на сервере тут! IsRemote -> false
            World worldIn = event.getEntityPlayer().field_70170_p;
            BlockPos pos = event.getPos();  // Расчет позиции места куда кликнули
            IBlockState state = worldIn.func_180495_p(pos);  // Расчет состояния блока куда кликнули
            if((state.func_177230_c() instanceof BlockMixedWireHalf)){  // Конечно если это наш блок
                // HALF names the half that the slab takes up, because the slab put back below gets
                // that same half. A click on the other half of the cell therefore lands on the
                // wire part.
                boolean isTop = state.func_177229_b(BlockMixedWireHalf.HALF) == BlockMixedWireHalf.EnumBlockHalf.TOP; // если блок стоит в верхней половине

                // This is the click height inside the block; for example, a hit at y 64.3 on a
                // block at y 64 gives 0.3.
                double hitY = event.getHitVec().field_72448_b - pos.func_177956_o();      // расчет местности клика по вертикальной оси
                // A TOP wire-half clicked below the middle loses its wire, and a top slab of the
                // same variant takes the cell.
                if(isTop && hitY < 0.5){  //Сли маленьким блоком клик произошел ----расчет четверти по состоянию
                    // This call is made on the old combined state before the cell is overwritten,
                    // so it still sees the wire-half block.
                    state.func_177230_c().func_176226_b(worldIn, pos, state, 1);
                    if(state.func_177230_c() instanceof BlockMixedWireStone)
                        worldIn.func_175656_a(pos, Blocks.field_150333_U.func_176223_P()  // Вот он пропишем новый блок который встанет на место
                                .func_177226_a(BlockSlab.field_176554_a, BlockSlab.EnumBlockHalf.TOP)      // В верхней части
                                .func_177226_a(BlockMixedWireStone.VARIANT, state.func_177229_b(BlockMixedWireStone.VARIANT)));       // с тем же Типом
                    else if(state.func_177230_c() instanceof BlockMixedWireWood){
                        worldIn.func_175656_a(pos, Blocks.field_150376_bx.func_176223_P()  // Вот он пропишем новый блок который встанет на место
                                .func_177226_a(BlockSlab.field_176554_a, BlockSlab.EnumBlockHalf.TOP)      // В верхней части
                                .func_177226_a(BlockMixedWireWood.VARIANT, state.func_177229_b(BlockMixedWireWood.VARIANT)));       // с тем же Типом
                    }
                    // The world event is given the old combined state, not the new slab.
                    worldIn.func_175669_a(2001, pos, Block.func_176210_f(state));
                    // Cancelling stops Forge's normal left-click handling, so the rest of the
                    // block, the slab, is not broken as well.
                    event.setCanceled(true);
                }
                else if (!isTop && hitY > 0.5){  //нижний блок ниже пройдем. чтобы не перепутать кто куда мог
                    state.func_177230_c().func_176226_b(worldIn, pos, state, 1);
                    if(state.func_177230_c() instanceof BlockMixedWireStone)
                        worldIn.func_175656_a(pos, Blocks.field_150333_U.func_176223_P()  // Вот он пропишем новый блок который встанет на место
                                .func_177226_a(BlockSlab.field_176554_a, BlockSlab.EnumBlockHalf.BOTTOM)      // В нижней части
                                .func_177226_a(BlockMixedWireStone.VARIANT, state.func_177229_b(BlockMixedWireStone.VARIANT)));       // с тем же Типом
                    else if(state.func_177230_c() instanceof BlockMixedWireWood){
                        worldIn.func_175656_a(pos, Blocks.field_150376_bx.func_176223_P()  // Вот он пропишем новый блок который встанет на место
                                .func_177226_a(BlockSlab.field_176554_a, BlockSlab.EnumBlockHalf.BOTTOM)      // В нижней части
                                .func_177226_a(BlockMixedWireWood.VARIANT, state.func_177229_b(BlockMixedWireWood.VARIANT)));       // с тем же Типом
                    }
                    worldIn.func_175669_a(2001, pos, Block.func_176210_f(state));
                    event.setCanceled(true);
                }
            }
        }
    }
    /* Заменим ванильные блоки на соответсвующея наши блоки, при взаимодействии с ними */
    /* Сделаем установку кочек в зависимости от положения курсора, если в пустоту - и место пустое, если на блок - то блок поднимется выше */
    @SubscribeEvent
    public void onRedstoneHandle(PlayerInteractEvent.RightClickBlock event) {
        // Each held-item chain below is a separate if, so for a single click the item is compared
        // against every chain in turn.
        if (!event.getEntityPlayer().field_70170_p.field_72995_K) {  // Определяем что мы на сервере тут! IsRemote -> false
            // The block the clicking player aimed at, as the event reports it on the server.
            BlockPos pos = event.getPos();
            World worldIn = event.getEntityPlayer().field_70170_p;
            EnumFacing facing = event.getFace();
            ItemStack heldItemStack = event.getEntityPlayer().func_184614_ca();
            if(null != heldItemStack) {
                // Конвертация строительных блоков под нас, первая цепочка
                if(heldItemStack.func_77973_b() == ItemsInit.greenstone_dust
                        || heldItemStack.func_77973_b() == ItemsInit.bluestone_dust){
                    IBlockState state = worldIn.func_180495_p(pos);
                    Block block = state.func_177230_c();
                    // Either of two vanilla block constants becomes a mixed repeater. The facing
                    // is rebuilt from the old block's metadata number, so the new block faces the
                    // same way.
                    if(block == Blocks.field_150416_aS || block == Blocks.field_150413_aR)
                    {
                        IBlockState repeaterstate = worldIn.func_180495_p(pos);
                        int face_meta = repeaterstate.func_177230_c().func_176201_c(repeaterstate);
                        EnumFacing repeaterfacing = EnumFacing.func_176731_b(face_meta);
                        IBlockState state1 = BlocksInit.mixed_repeater.func_176223_P();
                        state1 = state1.func_177226_a(BlockMixedRepeater.field_185512_D, repeaterfacing);
                        worldIn.func_175656_a(pos, state1);
                        TileEntity tileentity = worldIn.func_175625_s(pos);
                        // A converted repeater is marked red-present and given a start presence of
                        // 1, as the comparator and the slab wires are.
                        if(tileentity instanceof TileEntityPower){
                            ((TileEntityPower) tileentity).setRedPresentToTile();
                            ((TileEntityPower) tileentity).setPresentAtStart((short)1);
                        }
                    }
                    // The same conversion is done for two other vanilla block constants, which
                    // become a mixed comparator that keeps the same facing.
                    if(block == Blocks.field_150455_bV || block == Blocks.field_150441_bU)
                    {
                        IBlockState comparatorstate = worldIn.func_180495_p(pos);
                        int face_meta = comparatorstate.func_177230_c().func_176201_c(comparatorstate);
                        EnumFacing comparatorfacing = EnumFacing.func_176731_b(face_meta);
                        IBlockState state1 = BlocksInit.mixed_comparator.func_176223_P();
                        state1 = state1.func_177226_a(BlockMixedComparator.field_185512_D, comparatorfacing);
                        worldIn.func_175656_a(pos, state1);
                        TileEntity tileentity = worldIn.func_175625_s(pos);
                        if(tileentity instanceof TileEntityPower){
                            ((TileEntityPower) tileentity).setRedPresentToTile();
                            ((TileEntityPower) tileentity).setPresentAtStart((short)1);
                        }
                    }
                    // Wire converted here only gets red presence. Unlike the place handler, it
                    // gets no updateState call.
                    if(block == Blocks.field_150488_af)
                    {
                        worldIn.func_175656_a(pos, BlocksInit.mixed_wire.func_176223_P());
                        TileEntity tileentity = worldIn.func_175625_s(pos);
                        if(tileentity instanceof TileEntityPower) {
                            ((TileEntityPower) tileentity).setRedPresentToTile();
                        }
                    }
                    // This block becomes the red compressed block with its REDSTONE property set
                    // to true.
                    if(block == Blocks.field_150451_bX)
                    {
                        IBlockState state1 = BlocksInit.mixstone_block_red.func_176223_P();
                        state1 = state1.func_177226_a(BlockMixedCompressedPower.REDSTONE, true);
                        worldIn.func_175656_a(pos, state1);
                    }
                }
                // Конвертация строительных блоков под нас, вторая цепочка, заменяем ванильные на наши, под нашу тему
                if(heldItemStack.func_77973_b()== Items.field_151137_ax){
                    boolean flag = worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos);    /* Проверка на возможность замены, мы в пустоте, или а блоке */
                    // A replaceable clicked block is used in place; otherwise the neighbour on the
                    // clicked face is used. For example, a click on the top face of a solid block
                    // at y 64 gives the position at y 65.
                    BlockPos blockpos = flag ? pos : pos.func_177972_a(facing);
                    IBlockState state = worldIn.func_180495_p(pos);
                    IBlockState state2 = worldIn.func_180495_p(blockpos);
                    Block block = state.func_177230_c();
                    Block block2 = state2.func_177230_c();
                    {
                        // This check looks at the clicked block itself, while the top-slab check
                        // below looks at blockpos. Both can succeed on one click, and each success
                        // takes one item from the stack.
                        if(block instanceof BlockSlab) {
                            IBlockState iblockstate = worldIn.func_180495_p(pos);
                            double hitY = event.getHitVec().field_72448_b - pos.func_177956_o();      // расчет местности клика по вертикальной оси
                            // Only a click exactly on the 0.5 surface of a bottom slab, its top,
                            // puts wire above it in the same block.
                            if (hitY == 0.5 && iblockstate.func_177229_b(BlockSlab.field_176554_a) == BlockSlab.EnumBlockHalf.BOTTOM) {
                                // An item is used only when setRedstoneWire reports that a
                                // wire-half block now stands at the slab's position.
                                if (setRedstoneWire(worldIn, state, pos, BlockMixedWireHalf.EnumBlockHalf.BOTTOM))
                                    --heldItemStack.field_77994_a;
                            }
                        }
                        // A top slab next to the clicked face gets wire under it, as long as mixed
                        // wire can stand on the block below that slab.
                        if(block2 instanceof BlockSlab && state2.func_177229_b(BlockSlab.field_176554_a)== BlockSlab.EnumBlockHalf.TOP) {
                            if (BlocksInit.mixed_wire.func_176196_c(worldIn, blockpos)){
                                if (setRedstoneWire(worldIn, state2, blockpos, BlockMixedWireHalf.EnumBlockHalf.TOP))
                                    --heldItemStack.field_77994_a;
                            }
                        }
                    }
                }
                // Второй этап, ставим половинный блок на красноземную пыль
                if(heldItemStack.func_77973_b() instanceof ItemSlab){
                    // A slab item goes into the cell on the clicked face only if that cell already
                    // holds BlockMixedWire.
                    IBlockState state = worldIn.func_180495_p(pos.func_177972_a(facing));
                    Block block = state.func_177230_c();
                    if(block instanceof BlockMixedWire){
                        // The height is measured against the clicked block, not the wire cell. A
                        // click on the upper half of the clicked face, for example at 0.7, puts a
                        // top slab above the wire.
                        double hity = event.getHitVec().field_72448_b - pos.func_177956_o();
                        if(hity > 0.5) {
                            if (setRedstoneWire(worldIn, heldItemStack, pos.func_177972_a(facing), BlockMixedWireHalf.EnumBlockHalf.TOP)) {
                                --heldItemStack.field_77994_a;
                            }
                        }
                }

                }
            }
        }
    }
    /* Тут мы проверяем клик слот на блоке и устанавливаем его согласно половинке */
        public boolean setRedstoneWire(World worldIn, IBlockState state, BlockPos pos, BlockMixedWireHalf.EnumBlockHalf enumblockhalf) {
            if(state.func_177230_c() == Blocks.field_150376_bx){
                worldIn.func_175656_a(pos, BlocksInit.mixed_wire_wood.func_176223_P()
                        .func_177226_a(BlockMixedWireHalf.HALF, enumblockhalf)
                        .func_177226_a(BlockMixedWireWood.VARIANT, state.func_177229_b(BlockPlanks.field_176383_a)));
            }
            else if(state.func_177230_c() == Blocks.field_150333_U){
                worldIn.func_175656_a(pos, BlocksInit.mixed_wire_stone.func_176223_P()
                        .func_177226_a(BlockMixedWireHalf.HALF, enumblockhalf)
                        .func_177226_a(BlockMixedWireStone.VARIANT, state.func_177229_b(BlockStoneSlab.field_176556_M)));
            }
            // The tile is looked up after the swap, so the presence values go to the tile of the
            // new block.
            TileEntity tileentity = worldIn.func_175625_s(pos);
            if(tileentity instanceof TileEntityPower){
                ((TileEntityPower) tileentity).setRedPresentToTile();
                ((TileEntityPower) tileentity).setPresentAtStart((short) 1);
            }
        // The state is read again so updateState sees the block just placed; other slabs get none.
        state = worldIn.func_180495_p(pos);
            if(state.func_177230_c() instanceof BlockMixedWireHalf)
            ((BlockMixedWireHalf)state.func_177230_c()).updateState(worldIn, pos, state);
            return state.func_177230_c() instanceof BlockMixedWireHalf;

        }
    /* Тут мы проверяем клик слот на блоке и устанавливаем его согласно половинке */
        public boolean setRedstoneWire(World worldIn, ItemStack itemstack, BlockPos pos, BlockMixedWireHalf.EnumBlockHalf enumblockhalf){
        TileEntity tileentity = worldIn.func_175625_s(pos);
        /* Сдесь сохраняем мощность блока-попутчика */
        if(tileentity instanceof TileEntityPower) {
            // The wire's power is saved before the block is replaced, so the combined block keeps
            // the same channel levels.
            int tilepower = ((TileEntityPower) tileentity).getPower();
            if(itemstack.func_77973_b() == ItemBlock.func_150898_a(Blocks.field_150376_bx)){
                // Only the low three bits of the item metadata choose the variant; for example,
                // meta 9 gives 1.
                int meta = itemstack.func_77960_j();
                worldIn.func_175656_a(pos, BlocksInit.mixed_wire_wood.func_176223_P()
                        .func_177226_a(BlockMixedWireHalf.HALF, enumblockhalf)
                        .func_177226_a(BlockMixedWireWood.VARIANT, BlockPlanks.EnumType.func_176837_a(meta & 7)));
            }
            else {
                if(itemstack.func_77973_b() == ItemBlock.func_150898_a(Blocks.field_150333_U)){
                    int meta = itemstack.func_77960_j();
                    worldIn.func_175656_a(pos, BlocksInit.mixed_wire_stone.func_176223_P()
                            .func_177226_a(BlockMixedWireHalf.HALF, enumblockhalf)
                            .func_177226_a(BlockMixedWireStone.VARIANT, BlockStoneSlab.EnumType.func_176625_a(meta & 7)));
                }
                else
                    return false;
                }
            // The tile is fetched again after the state change, so the saved power goes to
            // whatever tile now stands at pos.
            tileentity = worldIn.func_175625_s(pos);
            ((TileEntityPower) tileentity).setPower(tilepower);
            IBlockState state = worldIn.func_180495_p(pos);
            if(state.func_177230_c() instanceof BlockMixedWireHalf){
                ((BlockMixedWireHalf)state.func_177230_c()).updateState(worldIn, pos, state);
                // The same world call with the new block is made for four positions next to pos,
                // so the blocks around it react to the change.
                worldIn.func_180496_d(pos.func_177978_c(), state.func_177230_c());
                worldIn.func_180496_d(pos.func_177968_d(), state.func_177230_c());
                worldIn.func_180496_d(pos.func_177976_e(), state.func_177230_c());
                worldIn.func_180496_d(pos.func_177974_f(), state.func_177230_c());
            }
            return true;
        }
        return false;
        }

}
