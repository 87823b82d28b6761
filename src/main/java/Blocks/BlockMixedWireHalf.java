/*
 * Defines a wire block that shares its space with a half-height slab, using the HALF property to
 * say whether the slab fills the upper or lower half. Collision boxes and ray tracing combine a
 * slab box with a wire box chosen by func_185699_x, and for the lower half the wire box sits on
 * top of the slab. The static helper checkWireConnectPossible decides whether wire at one position
 * may link to a neighbour, either flat or across a one-block step, by reading the origin, the
 * neighbour and the blocks above or below them. Subclasses add the slab's material variant.
 */
package Blocks;

import com.google.common.collect.Lists;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.block.BlockSlab;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockMixedWireHalf extends BlockMixedWire{
	
    /**
     * Slab position property, shared by every state of this block and its subclasses; the static
     * helpers read it from any BlockMixedWireHalf state.
     */
    public static final PropertyEnum<EnumBlockHalf> HALF = PropertyEnum.<EnumBlockHalf>func_177709_a("half", EnumBlockHalf.class);
    /**
     * Wire boxes for a bottom-half block, all 1/16 thick at y 0.5 to 0.5625 so the wire lies on
     * the slab's top face. Index bits widen the centre pad (0.1875 to 0.8125): bit 1 stretches z
     * max to 1, bit 2 x min to 0, bit 4 z min to 0, bit 8 x max to 1; index 5 (bits 1 and 4) spans
     * z from 0 to 1.
     */
    protected static final AxisAlignedBB[] REDSTONE_WIRE_HALF_AABB = new AxisAlignedBB[] {new AxisAlignedBB(0.1875D, 0.5D, 0.1875D, 0.8125D, 0.5625D, 0.8125D), new AxisAlignedBB(0.1875D, 0.5D, 0.1875D, 0.8125D, 0.5625D, 1.0D), new AxisAlignedBB(0.0D, 0.5D, 0.1875D, 0.8125D, 0.5625D, 0.8125D), new AxisAlignedBB(0.0D, 0.5D, 0.1875D, 0.8125D, 0.5625D, 1.0D), new AxisAlignedBB(0.1875D, 0.5D, 0.0D, 0.8125D, 0.5625D, 0.8125D), new AxisAlignedBB(0.1875D, 0.5D, 0.0D, 0.8125D, 0.5625D, 1.0D), new AxisAlignedBB(0.0D, 0.5D, 0.0D, 0.8125D, 0.5625D, 0.8125D), new AxisAlignedBB(0.0D, 0.5D, 0.0D, 0.8125D, 0.5625D, 1.0D), new AxisAlignedBB(0.1875D, 0.5D, 0.1875D, 1.0D, 0.5625D, 0.8125D), new AxisAlignedBB(0.1875D, 0.5D, 0.1875D, 1.0D, 0.5625D, 1.0D), new AxisAlignedBB(0.0D, 0.5D, 0.1875D, 1.0D, 0.5625D, 0.8125D), new AxisAlignedBB(0.0D, 0.5D, 0.1875D, 1.0D, 0.5625D, 1.0D), new AxisAlignedBB(0.1875D, 0.5D, 0.0D, 1.0D, 0.5625D, 0.8125D), new AxisAlignedBB(0.1875D, 0.5D, 0.0D, 1.0D, 0.5625D, 1.0D), new AxisAlignedBB(0.0D, 0.5D, 0.0D, 1.0D, 0.5625D, 0.8125D), new AxisAlignedBB(0.0D, 0.5D, 0.0D, 1.0D, 0.5625D, 1.0D) };

	public BlockMixedWireHalf(Material MaterialIn)
	{
		super(MaterialIn);
		// New blocks default to the bottom half.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(HALF, BlockMixedWireHalf.EnumBlockHalf.BOTTOM));
        this.func_149713_g(0);
	}
	
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB axisIn, List<AxisAlignedBB> list, Entity entityIn)
    {
        // The state is refreshed first so that the index from func_185699_x matches the current
        // neighbours.
        state = this.func_176221_a(state, worldIn, pos);

        if(state.func_177229_b(HALF) == EnumBlockHalf.TOP)
        {
            // Top slab: wire boxes come from the parent's REDSTONE_WIRE_AABB table, with the slab
            // filling y 0.5 to 1.
            func_185492_a(pos, axisIn, list, REDSTONE_WIRE_AABB[this.func_185699_x(state.func_185899_b(worldIn, pos))]);
            func_185492_a(pos, axisIn, list, new AxisAlignedBB(0.0, 0.5, 0.0, 1.0, 1.0, 1.0));
        }
        else
        {
            func_185492_a(pos, axisIn, list, REDSTONE_WIRE_HALF_AABB[this.func_185699_x(state.func_185899_b(worldIn, pos))]);
            func_185492_a(pos, axisIn, list, new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, 0.5, 1.0));
        }
    }
	
	/**
	 * Selection box is only the slab half; a state of any other block gets field_185505_j.
	 */
	@Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        if (state.func_177230_c() == this)
        {
            if(state.func_177229_b(HALF) == EnumBlockHalf.TOP)
            {
                return new AxisAlignedBB(0.0, 0.5, 0.0, 1.0, 1.0, 1.0);
            }
            else
            {
                return new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, 0.5, 1.0);
            }
        }
        else
        {
            return field_185505_j;
        }
    }
	
	/**
	 * A bottom-half block answers 0 when asked about its UP side; every other case goes to the
	 * parent.
	 */
	@Override
	public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
	{
		if(blockState.func_177230_c() == this)
		{
			if(blockState.func_177229_b(HALF) == EnumBlockHalf.BOTTOM)
			{
				if(side == EnumFacing.UP)
				{
					return 0;
				}
			}
		}
		return super.func_180656_a(blockState, blockAccess, pos, side);
	}
	
	/**
	 * Only the slab's outer face counts as solid: UP for a top half, DOWN for a bottom half.
	 */
	@Override
	public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) 
	{
		
		return (state.func_177229_b(HALF) == EnumBlockHalf.TOP && side == EnumFacing.UP) || (state.func_177229_b(HALF) == EnumBlockHalf.BOTTOM && side == EnumFacing.DOWN);
	}
	
	@Override
    public boolean func_185481_k(IBlockState state)
    {
        return state.func_177229_b(HALF) == EnumBlockHalf.TOP;
    }
	
	/**
	 * Always false, whatever the half.
	 */
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	/**
	 * True only when both positions hold a BlockMixedWireHalf (or subclass) and their HALF values
	 * differ; false if either is another block.
	 */
	public static boolean checkAlternateHalfPos(World worldIn, BlockPos pos1, BlockPos pos2)
	{
		IBlockState state1 = worldIn.func_180495_p(pos1);
		IBlockState state2 = worldIn.func_180495_p(pos2);
		if(state1.func_177230_c() instanceof BlockMixedWireHalf && state2.func_177230_c() instanceof BlockMixedWireHalf)
		{
			return state1.func_177229_b(HALF) != state2.func_177229_b(HALF);
		}
		else
			return false;
	}
	
	/**
	 * flag selects the test: 0 links to a neighbour at the same level, 1 checks a step up from
	 * origin, 2 a step down; any other value, or an origin that is neither this block nor
	 * mixed_wire, returns false. For flag 0, two half blocks link only when their halves match, so
	 * a bottom half next to a top half stays unlinked, while plain wire links to either.
	 */
	public static boolean checkWireConnectPossible(World worldIn, BlockPos origin, BlockPos blockpos, EnumFacing side, int flag)
	{
		final IBlockState stateorigin = worldIn.func_180495_p(origin);
		final IBlockState stateface = worldIn.func_180495_p(blockpos);
		final boolean originIsHalf = stateorigin.func_177230_c() instanceof BlockMixedWireHalf;
		final boolean originIsWire = stateorigin.func_177230_c() == BlocksInit.mixed_wire; 
		final boolean faceIsHalf = stateface.func_177230_c() instanceof BlockMixedWireHalf;
		final boolean faceIsWire = stateface.func_177230_c() == BlocksInit.mixed_wire;
		final boolean faceIsSlab = stateface.func_177230_c() instanceof BlockSlab;
		if(originIsHalf || originIsWire)
		{
			if(flag == 0) 		//flat connect
			{
		        if(faceIsHalf || faceIsWire)
		        {
		        	if(originIsHalf && faceIsHalf)
		        	{
		        		return stateorigin.func_177229_b(HALF) == stateface.func_177229_b(HALF);
		        	}
		        	return true;
		        }
			}
			else if(flag == 1)	//up filter
			{
				final IBlockState stateup = worldIn.func_180495_p(origin.func_177984_a());
				final boolean upIsHalf = stateup.func_177230_c() instanceof BlockMixedWireHalf;
				final boolean upIsWire = stateup.func_177230_c() == BlocksInit.mixed_wire;
				final boolean upIsSlab = stateup.func_177230_c() instanceof BlockSlab;
				
				// The space above origin must not pass func_185915_l, be a half block or be a
				// bottom slab, since any of these would sit between the two wires.
				if (!stateup.func_185915_l() && !upIsHalf && !(upIsSlab && stateup.func_177229_b(BlockSlab.field_176554_a) == BlockSlab.EnumBlockHalf.BOTTOM))
				{
					final IBlockState statedest = worldIn.func_180495_p(blockpos.func_177984_a());
					final boolean destIsHalf = statedest.func_177230_c() instanceof BlockMixedWireHalf;
					final boolean destIsWire = statedest.func_177230_c() == BlocksInit.mixed_wire;		
					// Going up needs top-half or plain wire above the neighbour, and origin must
					// be bottom-half or plain wire.
					if(((destIsHalf && statedest.func_177229_b(HALF) == EnumBlockHalf.TOP) || destIsWire) && ((originIsHalf && stateorigin.func_177229_b(HALF) == EnumBlockHalf.BOTTOM) || originIsWire))
					{
						// The neighbour must pass func_185915_l or be any slab; otherwise only a
						// top half linked from a half origin qualifies.
						if(stateface.func_185915_l() || stateface.func_177230_c() instanceof BlockSlab)
						{
							return true;
						}
						if(faceIsHalf && stateface.func_177229_b(HALF) == EnumBlockHalf.TOP && originIsHalf)
							return true;
					}
				}
			}
			else if(flag == 2)	//down filter
			{
				IBlockState statedest = worldIn.func_180495_p(blockpos.func_177977_b());
				boolean destIsWire = statedest.func_177230_c() == BlocksInit.mixed_wire;
				// When a half block lies below origin, the sides for which func_176339_d holds are
				// gathered first.
				if(worldIn.func_180495_p(origin.func_177977_b()).func_177230_c() instanceof BlockMixedWireHalf)
				{
					EnumSet<EnumFacing> enumset = EnumSet.noneOf(EnumFacing.class);
		            for (EnumFacing enumfacing : EnumFacing.Plane.HORIZONTAL)
		            {
		                if (func_176339_d(worldIn, origin, enumfacing))
		                {
		                    enumset.add(enumfacing);
		                }
		            }
		            
		            boolean flag1 = destIsWire || (statedest.func_177230_c() instanceof BlockMixedWireHalf && statedest.func_177229_b(HALF) == EnumBlockHalf.BOTTOM);
		            
		            // A downward link is forced when the lower target is wire or a bottom half and
		            // side is in the set while neither of its two rotations from func_176735_f and
		            // func_176746_e is.
		            if(flag1 && enumset.contains(side) && !enumset.contains(side.func_176735_f()) && !enumset.contains(side.func_176746_e()))
					{
						return true;
					}
		            
		            // Plain wire or a top half below the neighbour then blocks the step down, even
		            // if the forced test above failed.
		            if(destIsWire || (statedest.func_177230_c() instanceof BlockMixedWireHalf && statedest.func_177229_b(HALF) == EnumBlockHalf.TOP))
					{
						return false;
					}
				}
				
				// Stepping down needs a neighbour that is not func_185915_l, not a half block and
				// not a bottom slab, and origin must not be a bottom half.
				if (!stateface.func_185915_l() && !faceIsHalf && !(faceIsSlab && stateface.func_177229_b(BlockSlab.field_176554_a) == BlockSlab.EnumBlockHalf.BOTTOM))
				{
					if(originIsHalf && stateorigin.func_177229_b(HALF) == EnumBlockHalf.BOTTOM)
					{
						return false;
					}
					final boolean destIsHalf = statedest.func_177230_c() instanceof BlockMixedWireHalf;
					
					if((destIsHalf && statedest.func_177229_b(HALF) == EnumBlockHalf.BOTTOM) || destIsWire)
					{
						return true;
					}
				}
			}
		}
		return false;
	}
	
	@Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k()
    {
        return BlockRenderLayer.CUTOUT;
    }
	
	@Override
	public boolean doesSideBlockRendering(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing face) 
	{
		// Returns the value of func_185914_p for the state.
		if(state.func_185914_p())
		{
			return true;
		}
		else
			return false;
	}
    
	@Override
    public boolean func_149686_d(IBlockState state)
    {
        return false;
    }
    
	/**
	 * Serialised names stored in the HALF property.
	 */
	public enum EnumBlockHalf implements IStringSerializable
	{
	    TOP("top"),
	    BOTTOM("bottom");
	
	    private final String name;
	
	    private EnumBlockHalf(String name)
	    {
	        this.name = name;
	    }
	
	    public String toString()
	    {
	    	return this.name;
	    }
	
	    public String func_176610_l()
	    {
	        return this.name;
	    }
	}

	/**
	 * Three-valued enum with serialised names "up", "side" and "none".
	 */
	enum EnumAttachPosition implements IStringSerializable
	{
	    UP("up"),
	    SIDE("side"),
	    NONE("none");

	    private final String name;

	    private EnumAttachPosition(String name)
	    {
	        this.name = name;
	    }

	    public String toString()
	    {
	        return this.func_176610_l();
	    }

	    public String func_176610_l()
	    {
	        return this.name;
	    }
	}
	
	@Override
	public RayTraceResult func_180636_a(IBlockState blockState, World worldIn, BlockPos pos, Vec3d start, Vec3d end)
    {
        List<RayTraceResult> list = Lists.<RayTraceResult>newArrayList();
        // As in collision, the state is refreshed before the wire box index is read.
        blockState = this.func_176221_a(blockState, worldIn, pos);

        if(blockState.func_177229_b(HALF) == EnumBlockHalf.TOP)
        {
            list.add(func_185503_a(pos, start, end, REDSTONE_WIRE_AABB[this.func_185699_x(blockState.func_185899_b(worldIn, pos))]));
            list.add(func_185503_a(pos, start, end, new AxisAlignedBB(0.0, 0.5, 0.0, 1.0, 1.0, 1.0)));
        }
        else
        {
            list.add(func_185503_a(pos, start, end, REDSTONE_WIRE_HALF_AABB[this.func_185699_x(blockState.func_185899_b(worldIn, pos))]));
            list.add(func_185503_a(pos, start, end, new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, 0.5, 1.0)));
        }

        RayTraceResult raytraceresult1 = null;
        double d1 = 0.0D;

        // Keeps the non-null hit with the largest func_72436_e value against end; d1 starts at 0,
        // so a hit scoring exactly 0 is skipped and an all-null list returns null.
        for (RayTraceResult raytraceresult : list)
        {
            if (raytraceresult != null)
            {
                double d0 = raytraceresult.field_72307_f.func_72436_e(end);

                if (d0 > d1)
                {
                    raytraceresult1 = raytraceresult;
                    d1 = d0;
                }
            }
        }

        return raytraceresult1;
    }
}
