package Blocks;

import Items.ItemsInit;

import TileEntity.TileEntityPower;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import world.WorldRedstoneHandler;

/**
 * The mixed wire: red, green and blue lines side by side on the floor. Which lines exist and
 * their power live in the TileEntityPower (bits 0-11 power, 12-14 present); the block state only
 * holds the connections, filled in by the actual state.
 */
public class BlockMixedWire extends Block implements ITileEntityProvider {

	/**
	 * These connections are never stored (meta is always 0); func_176221_a fills them in from the
	 * world each time.
	 */
	public static final PropertyEnum<BlockMixedWireHalf.EnumAttachPosition> NORTH = PropertyEnum.<BlockMixedWireHalf.EnumAttachPosition>func_177709_a("north", BlockMixedWireHalf.EnumAttachPosition.class);
	public static final PropertyEnum<BlockMixedWireHalf.EnumAttachPosition> EAST = PropertyEnum.<BlockMixedWireHalf.EnumAttachPosition>func_177709_a("east", BlockMixedWireHalf.EnumAttachPosition.class);
	public static final PropertyEnum<BlockMixedWireHalf.EnumAttachPosition> SOUTH = PropertyEnum.<BlockMixedWireHalf.EnumAttachPosition>func_177709_a("south", BlockMixedWireHalf.EnumAttachPosition.class);
	public static final PropertyEnum<BlockMixedWireHalf.EnumAttachPosition> WEST = PropertyEnum.<BlockMixedWireHalf.EnumAttachPosition>func_177709_a("west", BlockMixedWireHalf.EnumAttachPosition.class);

	/**
	 * The sixteen floor shapes, y 0 to 0.0625, indexed like func_185699_x: bit 1 reaches south,
	 * 2 west, 4 north, 8 east; index 0 is the centre dot.
	 */
	public static final AxisAlignedBB[] REDSTONE_WIRE_AABB = new AxisAlignedBB[16];
	static {
		// Index 5 (south and north) spans z 0 to 1 and x 0.1875 to 0.8125.
		for (int i = 0; i < 16; ++i)
			REDSTONE_WIRE_AABB[i] = new AxisAlignedBB((i & 2) != 0 ? 0.0D : 0.1875D, 0.0D, (i & 4) != 0 ? 0.0D : 0.1875D, (i & 8) != 0 ? 1.0D : 0.8125D, 0.0625D, (i & 1) != 0 ? 1.0D : 0.8125D);
	}

	/**
	 * Cleared while a wire reads its own input, so no wire (of any of the three blocks) counts as a
	 * source then and a line cannot feed itself back.
	 */
	private static boolean wiresProvidePower = true;

	public BlockMixedWire(Material materialIn)
	{
		super(materialIn);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(NORTH, BlockMixedWireHalf.EnumAttachPosition.NONE).func_177226_a(EAST, BlockMixedWireHalf.EnumAttachPosition.NONE)
				.func_177226_a(SOUTH, BlockMixedWireHalf.EnumAttachPosition.NONE).func_177226_a(WEST, BlockMixedWireHalf.EnumAttachPosition.NONE));
	}

	private static PropertyEnum<BlockMixedWireHalf.EnumAttachPosition> sideProperty(EnumFacing side)
	{
		// Only horizontal sides are passed in; UP or DOWN would fall through to WEST.
		return side == EnumFacing.NORTH ? NORTH : side == EnumFacing.EAST ? EAST : side == EnumFacing.SOUTH ? SOUTH : WEST;
	}

	/**
	 * How the wire at pos attaches toward side: UP when it climbs the neighbour, SIDE for a level or
	 * descending wire link or a block that provides power, NONE otherwise. Repeaters only count
	 * along their own axis, comparators on every side (so a wire feeds their side input). Wire
	 * links need a World; any other access only sees power blocks.
	 */
	private static BlockMixedWireHalf.EnumAttachPosition attach(IBlockAccess worldIn, BlockPos pos, EnumFacing side, boolean descend)
	{
		BlockPos blockpos = pos.func_177972_a(side);
		if (worldIn instanceof World)
		{
			World world = (World)worldIn;
			// UP is checked first, so a wire that could both climb and lie level toward side
			// reports UP.
			if (BlockMixedWireHalf.checkWireConnectPossible(world, pos, blockpos, side, 1))
				return BlockMixedWireHalf.EnumAttachPosition.UP;
			if (BlockMixedWireHalf.checkWireConnectPossible(world, pos, blockpos, side, 0) || (descend && BlockMixedWireHalf.checkWireConnectPossible(world, pos, blockpos, side, 2)))
				return BlockMixedWireHalf.EnumAttachPosition.SIDE;
		}
		IBlockState state = worldIn.func_180495_p(blockpos);
		// Wires link only through the slab checks above; without this, the power check below would
		// attach to every neighbouring wire.
		if (state.func_177230_c() instanceof BlockMixedWire)
			return BlockMixedWireHalf.EnumAttachPosition.NONE;
		if (state.func_177230_c() == BlocksInit.mixed_repeater || Blocks.field_150413_aR.func_185547_C(state))
			return state.func_177229_b(BlockHorizontal.field_185512_D).func_176740_k() == side.func_176740_k() ? BlockMixedWireHalf.EnumAttachPosition.SIDE : BlockMixedWireHalf.EnumAttachPosition.NONE;
		return state.func_185897_m() ? BlockMixedWireHalf.EnumAttachPosition.SIDE : BlockMixedWireHalf.EnumAttachPosition.NONE;
	}

	/**
	 * Whether the wire at pos connects toward side. The slab's descending filter calls this from
	 * inside the descending check of a wire lying on a wire slab, so for such a wire descending
	 * links are left out here (they would ask the same question again).
	 */
	public static boolean func_176339_d(World worldIn, BlockPos pos, EnumFacing side)
	{
		boolean onWireSlab = worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() instanceof BlockMixedWireHalf;
		return attach(worldIn, pos, side, !onWireSlab) != BlockMixedWireHalf.EnumAttachPosition.NONE;
	}

	@Override
	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
		// Descending links are always included here, unlike func_176339_d for a wire on a wire
		// slab.
		for (EnumFacing side : EnumFacing.Plane.HORIZONTAL)
			state = state.func_177226_a(sideProperty(side), attach(worldIn, pos, side, true));
		return state;
	}

	/**
	 * Shape index from the connections of an actual state: south 1, west 2, north 4, east 8.
	 */
	public int func_185699_x(IBlockState state)
	{
		int i = 0;
		for (EnumFacing side : EnumFacing.Plane.HORIZONTAL)
			if (state.func_177229_b(sideProperty(side)) != BlockMixedWireHalf.EnumAttachPosition.NONE)
				i |= 1 << side.func_176736_b();
		return i;
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// The stored state holds only NONE connections, so it is resolved first; otherwise every
		// wire would get the centre-dot box.
		return REDSTONE_WIRE_AABB[this.func_185699_x(state.func_185899_b(source, pos))];
	}

	/**
	 * The wire is walked through: it adds no collision box.
	 */
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> list, Entity entityIn)
	{
	}

	@Override
	public boolean func_149662_c(IBlockState state)
	{
		// Neither opaque nor a full cube, so light passes and the faces of neighbouring blocks
		// still render.
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}

	/**
	 * Needs a solid top below: a full block, a top slab, or a wire slab whose slab is on top. A wire
	 * lying on its own bottom slab is held by that slab and always stays.
	 */
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		IBlockState own = worldIn.func_180495_p(pos);
		if (own.func_177230_c() instanceof BlockMixedWireHalf && own.func_177229_b(BlockMixedWireHalf.HALF) == BlockMixedWireHalf.EnumBlockHalf.BOTTOM)
			return true;
		IBlockState down = worldIn.func_180495_p(pos.func_177977_b());
		return down.func_185896_q()
				|| (down.func_177230_c() instanceof BlockSlab && down.func_177229_b(BlockSlab.field_176554_a) == BlockSlab.EnumBlockHalf.TOP)
				|| (down.func_177230_c() instanceof BlockMixedWireHalf && down.func_177229_b(BlockMixedWireHalf.HALF) == BlockMixedWireHalf.EnumBlockHalf.TOP);
	}

	/**
	 * Packed power of a wire one step away, each line one less (not below 0).
	 */
	private static int wirePowerLessOne(World worldIn, BlockPos pos)
	{
		TileEntity tile = worldIn.func_175625_s(pos);
		// The block and the tile are both checked: a tile without its wire, or a wire without its
		// tile, feeds nothing.
		if (!(worldIn.func_180495_p(pos).func_177230_c() instanceof BlockMixedWire) || !(tile instanceof TileEntityPower))
			return 0;
		int power = ((TileEntityPower)tile).getPowerFromTile();
		int result = 0;
		// Each line is clamped on its own, so a 0 line never borrows from the next: 0x0F1 gives
		// 0x0E0.
		for (int shift = 0; shift < 12; shift += 4)
			result |= Math.max(((power >> shift) & 15) - 1, 0) << shift;
		return result;
	}

	/**
	 * Works out the wire's power line by line and stores it in the tile (server only). Each present
	 * line takes the strongest of the sources around it (wires left out) and of its connected wires
	 * less one; absent lines stay 0. Returns true when the stored value changed.
	 */
	private boolean calculatePower(World worldIn, BlockPos pos)
	{
		TileEntity tile = worldIn.func_175625_s(pos);
		if (worldIn.field_72995_K || !(tile instanceof TileEntityPower))
			return false;
		TileEntityPower tilepower = (TileEntityPower)tile;
		WorldRedstoneHandler handler = new WorldRedstoneHandler(worldIn);
		int power;
		// finally restores the flag even if the read throws; otherwise every wire would stay
		// unpowered.
		wiresProvidePower = false;
		try
		{
			power = handler.isBlockIndirectlyGettingPowered(pos);
		}
		finally
		{
			wiresProvidePower = true;
		}
		// Level, climbing and descending neighbours, each only when the slab rules allow the link.
		for (EnumFacing side : EnumFacing.Plane.HORIZONTAL)
		{
			BlockPos blockpos = pos.func_177972_a(side);
			if (BlockMixedWireHalf.checkWireConnectPossible(worldIn, pos, blockpos, side, 0))
				power = handler.splitMaxPowerValue(power, wirePowerLessOne(worldIn, blockpos), false);
			if (BlockMixedWireHalf.checkWireConnectPossible(worldIn, pos, blockpos, side, 1))
				power = handler.splitMaxPowerValue(power, wirePowerLessOne(worldIn, blockpos.func_177984_a()), false);
			if (BlockMixedWireHalf.checkWireConnectPossible(worldIn, pos, blockpos, side, 2))
				power = handler.splitMaxPowerValue(power, wirePowerLessOne(worldIn, blockpos.func_177977_b()), false);
		}
		int present = tilepower.getPresentFromTile();
		// With only green present (2) the mask is 0x0F0, so power 0x3F5 is stored as 0x0F0.
		power &= ((present & 1) != 0 ? 0x00F : 0) | ((present & 2) != 0 ? 0x0F0 : 0) | ((present & 4) != 0 ? 0xF00 : 0);
		// Returning false on no change stops the neighbour updates, which is what ends the spread
		// through a network.
		if (power == tilepower.getPowerFromTile())
			return false;
		tilepower.setPowerToTile(power);
		return true;
	}

	/**
	 * Tells the six neighbours and their neighbours, so powered blocks, blocks fed through them and
	 * connected wires (level, above and below) all follow.
	 */
	private void notifyWireNeighbors(World worldIn, BlockPos pos)
	{
		worldIn.func_175685_c(pos, this);
		for (EnumFacing side : EnumFacing.values())
			worldIn.func_175685_c(pos.func_177972_a(side), this);
	}

	/**
	 * Recomputes the power; only a change is passed on to the neighbours.
	 */
	public void updateSurroundingRedstone(World worldIn, BlockPos pos, IBlockState state)
	{
		if (this.calculatePower(worldIn, pos))
			this.notifyWireNeighbors(worldIn, pos);
	}

	/**
	 * Called once a new wire's lines are set: recomputes, sends the tile to the clients (the lines
	 * were set without marking it) and updates the neighbours as an added wire does.
	 */
	public void updateState(World worldIn, BlockPos pos, IBlockState state)
	{
		if (worldIn.field_72995_K)
			return;
		// The result is ignored: the neighbours are told even when the power is unchanged, since a
		// new wire also changes their connections.
		this.calculatePower(worldIn, pos);
		TileEntity tile = worldIn.func_175625_s(pos);
		if (tile instanceof TileEntityPower)
			((TileEntityPower)tile).setMarkDirty();
		this.notifyWireNeighbors(worldIn, pos);
	}

	@Override
	public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
	{
		if (!worldIn.field_72995_K)
		{
			// A wire that has lost its support is dropped instead of recomputed.
			if (this.func_176196_c(worldIn, pos))
			{
				this.updateSurroundingRedstone(worldIn, pos, state);
			}
			else
			{
				// Drops run while the tile still holds the lines, then the wire goes.
				this.func_176226_b(worldIn, pos, state, 0);
				worldIn.func_175698_g(pos);
			}
		}
	}

	/**
	 * The tile goes first (super), then the neighbours are told, so whatever the wire fed reads 0.
	 */
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		super.func_180663_b(worldIn, pos, state);
		if (!worldIn.field_72995_K)
			this.notifyWireNeighbors(worldIn, pos);
	}

	@Override
	public boolean func_149744_f(IBlockState state)
	{
		// false only while calculatePower reads a wire's input.
		return wiresProvidePower;
	}

	/**
	 * Weak power goes into the block below (side UP) and toward the sides the wire connects to.
	 * Like the torch and the diodes, power in green or blue with none in red comes back with every
	 * bit above 11 set: 0x0F0 is returned as 0xFFFFF0F0.
	 */
	@Override
	public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
	{
		TileEntity tile = blockAccess.func_175625_s(pos);
		if (!wiresProvidePower || !(tile instanceof TileEntityPower))
			return 0;
		// side points from the asking neighbour, so the wire must connect toward its opposite; UP
		// is the block below and always gets power, DOWN never does.
		if (side != EnumFacing.UP && (side == EnumFacing.DOWN || attach(blockAccess, pos, side.func_176734_d(), true) == BlockMixedWireHalf.EnumAttachPosition.NONE))
			return 0;
		int sig = ((TileEntityPower)tile).getPowerFromTile();
		// Values up to 15, and any value with red set, are returned as stored.
		return (sig > 15 && (sig & 15) == 0) ? sig | 0xFFFFF000 : sig;
	}

	/**
	 * As the game's wire: strong power equals the weak power while wires provide power.
	 */
	@Override
	public int func_176211_b(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
	{
		return blockState.func_185911_a(blockAccess, pos, side);
	}

	/**
	 * One dust per present line; none when bit 2 of fortune is set (the slabs' "slab only").
	 */
	@Override
	public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		List<ItemStack> stack = super.getDrops(world, pos, state, fortune);
		TileEntity tile = world.func_175625_s(pos);
		// Once the tile is gone, no dust is dropped at all.
		if ((fortune & 2) == 0 && tile instanceof TileEntityPower)
		{
			TileEntityPower tilepower = (TileEntityPower)tile;
			if (tilepower.getRedPresentFromTile())
				stack.add(new ItemStack(Items.field_151137_ax, 1));
			if (tilepower.getGreenPresentFromTile())
				stack.add(new ItemStack(ItemsInit.greenstone_dust, 1));
			if (tilepower.getBluePresentFromTile())
				stack.add(new ItemStack(ItemsInit.bluestone_dust, 1));
		}
		return stack;
	}

	/**
	 * Kept in place while harvesting so getDrops can still read the tile; func_180657_a removes it.
	 */
	@Override
	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest)
	{
		if (willHarvest)
			return true;
		return super.removedByPlayer(state, world, pos, player, willHarvest);
	}

	@Override
	public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack tool)
	{
		super.func_180657_a(world, player, pos, state, te, tool);
		// Removed only after super has harvested, so getDrops still reads the tile's lines.
		world.func_175698_g(pos);
	}

	/**
	 * Right click with redstone, greenstone or bluestone dust whose line the wire lacks: the line is
	 * set present, one dust is used (none in creative) and the wire updates; the other lines stay.
	 * The client only answers, so the dust is not also placed as a new wire.
	 */
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ)
	{
		TileEntity tile = worldIn.func_175625_s(pos);
		// A player who may not edit blocks, an empty hand or a wire without its tile falls through
		// to normal item use.
		if (!playerIn.field_71075_bZ.field_75099_e || heldItem == null || !(tile instanceof TileEntityPower))
			return false;
		Item item = heldItem.func_77973_b();
		// line is a present bit: red 1, green 2, blue 4, as in getPresentFromTile.
		int line = item == Items.field_151137_ax ? 1 : item == ItemsInit.greenstone_dust ? 2 : item == ItemsInit.bluestone_dust ? 4 : 0;
		TileEntityPower tilepower = (TileEntityPower)tile;
		// A line the wire already has is not added again, and no dust is used.
		if (line == 0 || (tilepower.getPresentFromTile() & line) != 0)
			return false;
		if (!worldIn.field_72995_K)
		{
			tilepower.setPresentToTile(line);
			if (!playerIn.field_71075_bZ.field_75098_d)
				--heldItem.field_77994_a;
			this.updateState(worldIn, pos, state);
		}
		return true;
	}

	/**
	 * Tint for ModColorHandler: each present line shows in its own channel, from 95 unpowered to 245
	 * at 15; absent lines stay dark. Red at 15 with green unpowered gives 0xFFF55F00.
	 */
	@SideOnly(Side.CLIENT)
	public static int colorMultiplier(int power, int present)
	{
		// Power 7 gives 95 + 70 = 165.
		int r = (present & 1) != 0 ? 95 + 10 * (power & 15) : 0;
		int g = (present & 2) != 0 ? 95 + 10 * ((power >> 4) & 15) : 0;
		int b = (present & 4) != 0 ? 95 + 10 * ((power >> 8) & 15) : 0;
		return 0xFF000000 | r << 16 | g << 8 | b;
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Only the default state is stored; the connections come back through func_176221_a.
		return this.func_176223_P();
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		return 0;
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] {NORTH, EAST, SOUTH, WEST});
	}

	@Override
	public TileEntity func_149915_a(World worldIn, int meta)
	{
		// Every wire gets a TileEntityPower whatever the meta; its lines are set after placement.
		return new TileEntityPower();
	}
}
