// Stand-in for Minecraft 1.9 / Forge 12.16: Block, the behaviour shared by every block, with the game's defaults.
// Not the game's code.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
	/** FULL_BLOCK_AABB */
	public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0, 0, 0, 1, 1, 1);
	private static final Random RANDOM = new Random();
	private static int nextId;

	/** blockState */
	protected final BlockStateContainer field_176227_L;
	/** isBlockContainer (legacy flag, not read) */
	protected boolean field_149758_A;
	protected final Material material;
	private final int id = nextId++;
	private IBlockState defaultState;
	private boolean tickRandomly;
	protected float hardness, resistance, lightValue;
	protected int lightOpacity = 255;
	protected SoundType soundType = SoundType.field_185851_d;
	protected CreativeTabs creativeTab;
	private String unlocalizedName = "null";

	public Block(Material material) {
		this.material = material;
		field_176227_L = func_180661_e();
		func_180632_j(field_176227_L.func_177621_b());
	}

	// ---- construction and properties
	public Block func_149647_a(CreativeTabs tab) { creativeTab = tab; return this; }
	public Block func_149663_c(String name) { unlocalizedName = name; return this; }
	public String getUnlocalizedName() { return "tile." + unlocalizedName; }
	public Block func_149672_a(SoundType sound) { soundType = sound; return this; }
	public Block func_149675_a(boolean ticks) { tickRandomly = ticks; return this; }
	/** getTickRandomly */
	public boolean func_149653_t() { return tickRandomly; }
	public Block func_149711_c(float h) { hardness = h; resistance = Math.max(resistance, h * 5); return this; }
	public Block func_149752_b(float r) { resistance = r * 3; return this; }
	public Block func_149713_g(int opacity) { lightOpacity = opacity; return this; }
	public Block func_149715_a(float level) { lightValue = level * 15; return this; }

	/** createBlockState: no properties unless overridden */
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this); }
	protected final void func_180632_j(IBlockState state) { defaultState = state; }
	public final IBlockState func_176223_P() { return defaultState; }
	/** getStateFromMeta */
	public IBlockState func_176203_a(int meta) { return func_176223_P(); }
	/** getMetaFromState */
	public int func_176201_c(IBlockState state) { return 0; }
	/** getActualState */
	public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) { return state; }
	public IBlockState func_185499_a(IBlockState state, Rotation rot) { return state; }
	public IBlockState func_185471_a(IBlockState state, Mirror mirror) { return state; }
	/** getStateId: block id + meta << 12 (ids here are creation order) */
	public static int func_176210_f(IBlockState state) {
		Block b = state.func_177230_c();
		return b.id + (b.func_176201_c(state) << 12);
	}

	// ---- shape and material
	/** getMaterial */
	public Material func_149688_o(IBlockState state) { return material; }
	/** getMapColor */
	public MapColor func_180659_g(IBlockState state) { return material.mapColor; }
	/** getBlockLayer (client) */
	public BlockRenderLayer func_180664_k() { return BlockRenderLayer.SOLID; }
	/** isOpaqueCube */
	public boolean func_149662_c(IBlockState state) { return true; }
	/** isFullCube */
	public boolean func_149686_d(IBlockState state) { return true; }
	/** isFullyOpaque (solid top): opaque material and full cube */
	public boolean func_185481_k(IBlockState state) { return material.isOpaque() && func_149686_d(state); }
	/** isNormalCube: opaque full cube that gives no power */
	public boolean func_149721_r(IBlockState state) { return material.isOpaque() && func_149686_d(state) && !func_149744_f(state); }
	public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
		// Forge first special-cases slabs, stairs, farmland, snow and hoppers before it falls back
		// to isNormalCube; this stub has only the top-solid and normal-cube tests.
		return side == EnumFacing.UP && func_185481_k(state) || func_149721_r(state);
	}
	public boolean doesSideBlockRendering(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing face) { return func_149662_c(state); }
	/** shouldSideBeRendered (client): the neighbour on that side does not hide it */
	public boolean func_176225_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
		// Unlike the game, which first returns true for any side that the block's own bounding box
		// stops short of, this stub checks only whether the neighbour hides the side.
		BlockPos n = pos.func_177972_a(side);
		IBlockState ns = world.func_180495_p(n);
		return !ns.func_177230_c().doesSideBlockRendering(ns, world, n, side.func_176734_d());
	}
	/** getBoundingBox */
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) { return field_185505_j; }
	/** addCollisionBoxToList: the bounding box, for materials that block movement */
	public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> list, Entity entity) {
		// The game adds the box from getCollisionBoundingBox, which air and some other blocks
		// leave empty; this stub instead tests material.isSolid and adds the bounding box.
		if (material.isSolid()) func_185492_a(pos, entityBox, list, func_185496_a(state, world, pos));
	}
	/** adds blockBox moved to pos if it intersects entityBox */
	protected static void func_185492_a(BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> list, AxisAlignedBB blockBox) {
		if (blockBox == null) return;
		AxisAlignedBB box = blockBox.func_186670_a(pos);
		if (entityBox.func_72326_a(box)) list.add(box);
	}
	/** collisionRayTrace */
	public RayTraceResult func_180636_a(IBlockState state, World world, BlockPos pos, Vec3d start, Vec3d end) {
		return func_185503_a(pos, start, end, func_185496_a(state, world, pos));
	}
	/** rayTrace against box (block-relative) at pos; null on a miss, hit point in world coordinates */
	protected RayTraceResult func_185503_a(BlockPos pos, Vec3d start, Vec3d end, AxisAlignedBB box) {
		Vec3d p = new Vec3d(pos);
		RayTraceResult r = box.func_72327_a(start.func_178788_d(p), end.func_178788_d(p));
		return r == null ? null : new RayTraceResult(r.field_72307_f.func_178787_e(p), r.field_178784_b, pos);
	}

	// ---- updates
	/** tickRate */
	public int func_149738_a(World world) { return 10; }
	/** onBlockAdded */
	public void func_176213_c(World world, BlockPos pos, IBlockState state) {}
	/** breakBlock: Forge removes the tile entity */
	public void func_180663_b(World world, BlockPos pos, IBlockState state) {
		if (hasTileEntity(state)) world.func_175713_t(pos);
	}
	/** onBlockDestroyedByPlayer */
	public void func_176206_d(World world, BlockPos pos, IBlockState state) {}
	/** onBlockHarvested */
	public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {}
	/** onNeighborBlockChange */
	public void func_176204_a(World world, BlockPos pos, IBlockState state, Block neighbor) {}
	public void onNeighborChange(IBlockAccess world, BlockPos pos, BlockPos neighbor) {}
	public boolean getWeakChanges(IBlockAccess world, BlockPos pos) { return false; }
	/** updateTick */
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {}
	/** randomTick */
	public void func_180645_a(World world, BlockPos pos, IBlockState state, Random rand) { func_180650_b(world, pos, state, rand); }
	/** randomDisplayTick (client) */
	public void func_180655_c(IBlockState state, World world, BlockPos pos, Random rand) {}
	/** onBlockClicked: a player starts digging it */
	public void func_180649_a(World world, BlockPos pos, EntityPlayer player) {}
	/** onEntityWalk: an entity walks on it */
	public void func_176199_a(World world, BlockPos pos, Entity entity) {}
	/** onBlockEventReceived */
	public boolean func_180648_a(World world, BlockPos pos, IBlockState state, int id, int param) { return false; }

	// ---- placing and using
	/** isReplaceable: the material at pos is replaceable */
	public boolean func_176200_f(IBlockAccess world, BlockPos pos) { return world.func_180495_p(pos).func_185904_a().isReplaceable(); }
	/** canPlaceBlockAt: the block at pos is replaceable */
	public boolean func_176196_c(World world, BlockPos pos) { return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos); }
	/** onBlockPlaced */
	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		return func_176203_a(meta);
	}
	/** onBlockPlacedBy */
	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {}
	/** onBlockActivated */
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, ItemStack held, EnumFacing side, float hitX, float hitY, float hitZ) {
		return false;
	}

	// ---- redstone
	/** canProvidePower */
	public boolean func_149744_f(IBlockState state) { return false; }
	/** getWeakPower */
	public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return 0; }
	/** getStrongPower */
	public int func_176211_b(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return 0; }
	public boolean shouldCheckWeakPower(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return func_149721_r(state); }
	/** hasComparatorInputOverride */
	public boolean func_149740_M(IBlockState state) { return false; }

	// ---- tile entities
	public boolean hasTileEntity(IBlockState state) { return this instanceof ITileEntityProvider; }
	/**
	 * Forge decides this and hasTileEntity from the isBlockContainer flag; this stub tests for
	 * ITileEntityProvider instead, so setting that flag changes nothing.
	 */
	public TileEntity createTileEntity(World world, IBlockState state) {
		return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, func_176201_c(state)) : null;
	}

	// ---- breaking and drops
	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
		func_176208_a(world, pos, state, player);
		return world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), world.field_72995_K ? 11 : 3);
	}
	/** harvestBlock: drops with fortune 0 */
	public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack tool) {
		// The game's harvestBlock also records stats and exhaustion, drops the block itself on
		// silk touch and reads fortune from the tool; this stub ignores player, te and tool.
		func_176226_b(world, pos, state, 0);
	}
	/** dropBlockAsItem: server only */
	public final void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) {
		if (world.field_72995_K) return;
		for (ItemStack stack : getDrops(world, pos, state, fortune)) func_180635_a(world, pos, stack);
	}
	/** spawnAsEntity: the stack goes to world.drops (server) */
	public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
		// The game spawns an item entity at a random offset, and only when the doTileDrops game
		// rule allows it; this stub just appends the stack to world.drops.
		if (!world.field_72995_K && stack != null) world.drops.add(stack);
	}
	public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
		List<ItemStack> drops = new ArrayList<ItemStack>();
		Random rand = world instanceof World ? ((World) world).field_73012_v : RANDOM;
		for (int i = func_149745_a(rand); i > 0; i--) {
			Item item = func_180660_a(state, rand, fortune);
			if (item != null) drops.add(new ItemStack(item, 1, func_180651_a(state)));
		}
		return drops;
	}
	/** getItemDropped */
	public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Item.func_150898_a(this); }
	/** quantityDropped */
	public int func_149745_a(Random rand) { return 1; }
	/** damageDropped */
	public int func_180651_a(IBlockState state) { return 0; }

	@Override public String toString() { return "Block{" + getRegistryName() + "}"; }
}
