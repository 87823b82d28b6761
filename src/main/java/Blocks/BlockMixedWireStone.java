/*
 * Stone version of the half wire: a stone slab half carrying wire, whose stone type lives in
 * VARIANT. Metadata packs the type in the low three bits and the top half in bit 8. When the block
 * can no longer stay, it turns into a plain top stone slab. A player breaking the upper part of a
 * top block leaves plain mixed_wire holding the old power value, while breaking the lower part of
 * a bottom block removes it.
 */
package Blocks;

import TileEntity.TileEntityPower;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.BlockStoneSlab;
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

@SuppressWarnings("deprecation")
public class BlockMixedWireStone extends BlockMixedWireHalf
{
    /**
     * Stone type, distinct from BlockStoneSlab's own property but using the same enum.
     */
    public static final PropertyEnum<BlockStoneSlab.EnumType> VARIANT = PropertyEnum.func_177709_a("variant", BlockStoneSlab.EnumType.class);
 
    public BlockMixedWireStone()
    {
        super(Material.field_151576_e);
        this.func_149711_c(2.0F);
        this.func_149752_b(10.0F);
        this.func_149672_a(SoundType.field_185851_d);
    }
    
    @Override
    public MapColor func_180659_g(IBlockState state)
    {
        return state.func_177229_b(VARIANT).func_181074_c();
    }

    public IProperty<?> getVariantProperty()
    {
        return VARIANT;
    }
    
    public Comparable<?> getTypeForItem(ItemStack stack)
    {
        // Only the low three damage bits select the type, matching the metadata layout.
        return BlockStoneSlab.EnumType.func_176625_a(stack.func_77960_j() & 7);
    }
    
    @Override
    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
    {
        // All changes run only when field_72995_K is false.
        if (!worldIn.field_72995_K)
        {
            if (this.func_176196_c(worldIn, pos))
            {
                this.updateSurroundingRedstone(worldIn, pos, state);
            }
            else
            {
                // Drops are spawned with 1, then the position becomes a top half of
                // Blocks.field_150333_U, copying the value of BlockStoneSlab.field_176556_M from
                // the old state.
                this.func_176226_b(worldIn, pos, state, 1);

                if(state.func_177230_c() instanceof BlockMixedWireStone)
                {
                	IBlockState newState = Blocks.field_150333_U.func_176223_P().func_177226_a(BlockSlab.field_176554_a, BlockSlab.EnumBlockHalf.TOP).func_177226_a(BlockStoneSlab.field_176556_M, state.func_177229_b(BlockStoneSlab.field_176556_M));
                	worldIn.func_175656_a(pos, newState);
                }
                else
                {
                	worldIn.func_175698_g(pos);
                }
            }
        }
    }
    
    @Override
    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
    {
    	List<ItemStack> stack = super.getDrops(world, pos, state, fortune);
    	// The slab item is added only when fortune is even and the block is mixed_wire_stone; its
    	// damage is the variant's metadata.
    	if((fortune & 1) == 0 && state.func_177230_c() == BlocksInit.mixed_wire_stone)
    	{
    		stack.add(new ItemStack(Item.func_150898_a(Blocks.field_150333_U), 1, (state.func_177229_b(VARIANT)).func_176624_a()));
    	}
        return stack;
    }
    
    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) 
    {
    	// When the block will be harvested, the parent's removal is skipped and the world change
    	// is left to func_180657_a.
    	if(willHarvest)
    		return true;
    	else
    		return super.removedByPlayer(state, world, pos, player, willHarvest);
    }
    
    //Server side
    @Override
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack tool)
    {
    	// Height of the hit inside the block: 0.5 or more means the upper half was struck. The hit is
    	// traced from the breaking player's eyes, as far as the server lets a player reach.
    	double hitY = ForgeHooks.rayTraceEyeHitVec(player, 6.0D).field_72448_b - pos.func_177956_o();
    	// Example: block at y 64, hit at 64.7 gives hitY 0.7, so a top block is struck in its slab
    	// half.
    	boolean isTop = state.func_177229_b(HALF) == EnumBlockHalf.TOP;
    	if(isTop && hitY >= 0.5)
    	{
    		int present = 0;
    		// The power value is read before the block is replaced, because the replacement brings
    		// a new tile entity.
    		TileEntity tile = world.func_175625_s(pos);
    		if(tile instanceof TileEntityPower)
    		{
    			present = ((TileEntityPower)tile).getPresentFromTile();
    		}
    		state.func_177230_c().func_176226_b(world, pos, state, 2);
    		// The wire stays as plain mixed_wire, with the old value copied into its tile and its
    		// state refreshed.
    		world.func_175656_a(pos, BlocksInit.mixed_wire.func_176223_P());
    		tile = world.func_175625_s(pos);
    		if(tile instanceof TileEntityPower)
    		{
    			((TileEntityPower)tile).setPresentToTile(present);
    		}
    		IBlockState newstate = world.func_180495_p(pos);
    		if(newstate.func_177230_c() instanceof BlockMixedWire)
    		{
    			((BlockMixedWire)newstate.func_177230_c()).updateState(world, pos, newstate);
    		}
    	}
    	else if(!isTop && hitY <= 0.5)
    	{
    		// A bottom block hit at or below 0.5 is removed whole; the other two combinations
    		// change nothing.
    		state.func_177230_c().func_176226_b(world, pos, state, 0);
    		world.func_175698_g(pos);
    	}
    }

    @Override
    public IBlockState func_176203_a(int meta)
    {
        // Example: meta 11 is 8|3, giving type 3 and the top half.
        IBlockState iblockstate = this.func_176223_P().func_177226_a(VARIANT, BlockStoneSlab.EnumType.func_176625_a(meta & 7));
        iblockstate = iblockstate.func_177226_a(HALF, ((meta & 8) == 0 ? EnumBlockHalf.BOTTOM : EnumBlockHalf.TOP));
        return iblockstate;
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        int i = 0;
        i = i | (state.func_177229_b(VARIANT)).func_176624_a();

        if (state.func_177229_b(HALF) == EnumBlockHalf.TOP)
        {
            i |= 8;
        }

        return i;
    }

    @Override
    protected BlockStateContainer func_180661_e()
    {
        // Direction properties are in the container but not in metadata, so func_176201_c stores
        // only HALF and VARIANT.
        return new BlockStateContainer(this, new IProperty[] {HALF, VARIANT, NORTH, EAST, SOUTH, WEST});
    }
}
