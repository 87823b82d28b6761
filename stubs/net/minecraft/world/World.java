// Stand-in for Minecraft 1.9 / Forge 12.16: a world of block states and tile entities by position, with
// neighbour updates, scheduled and random ticks, and a client copy fed by the server. Not the game's code.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import com.google.common.base.Predicate;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.event.ForgeEventFactory;

public class World implements IBlockAccess {
	/** order in which neighbours are told of a change */
	private static final EnumFacing[] NEIGHBOURS = {EnumFacing.WEST, EnumFacing.EAST, EnumFacing.DOWN, EnumFacing.UP, EnumFacing.NORTH, EnumFacing.SOUTH};

	/** isRemote */
	public final boolean field_72995_K;
	/** provider */
	public final WorldProvider field_73011_w;
	/** rand */
	public final Random field_73012_v = new Random();
	/** On a server world: the client world that mirrors it (see notifyBlockUpdate). */
	public World clientWorld;
	/** When set, the first change at each position records the old state there. */
	public Map<BlockPos, IBlockState> captured;
	/** Stacks dropped as items (server). */
	public final List<ItemStack> drops = new ArrayList<ItemStack>();
	public final List<Entity> entities = new ArrayList<Entity>();

	private final Map<BlockPos, IBlockState> blocks = new HashMap<BlockPos, IBlockState>();
	private final Map<BlockPos, TileEntity> tiles = new HashMap<BlockPos, TileEntity>();
	private final List<Tick> pending = new ArrayList<Tick>(), running = new ArrayList<Tick>();
	private long time, tickCount;

	public World(boolean isRemote, int dimension) {
		field_72995_K = isRemote;
		field_73011_w = new WorldProvider(dimension);
	}

	// ---- blocks
	public IBlockState func_180495_p(BlockPos pos) {
		IBlockState s = blocks.get(pos);
		return s != null ? s : Blocks.field_150350_a.func_176223_P();
	}

	/** setBlockState with flags 3 */
	public boolean func_175656_a(BlockPos pos, IBlockState state) { return func_180501_a(pos, state, 3); }
	/** setBlockToAir */
	public boolean func_175698_g(BlockPos pos) { return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3); }

	/** setBlockState: flag 1 tells the neighbours (server), flag 2 sends the change to clients, flag 4 no re-render. */
	public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
		// No height check: the game refuses y outside 0 to 255 and returns false, while this
		// stores any position.
		IBlockState old = func_180495_p(pos);
		if (old == state) return false;
		if (captured != null && !captured.containsKey(pos)) captured.put(pos, old);
		Block oldBlock = old.func_177230_c(), block = state.func_177230_c();
		if (block == Blocks.field_150350_a) blocks.remove(pos); else blocks.put(pos, state);
		if (!field_72995_K && oldBlock != block) oldBlock.func_180663_b(this, pos, old);
		if (func_180495_p(pos).func_177230_c() != block) return false;
		if (oldBlock.hasTileEntity(old)) {
			TileEntity te = tiles.get(pos);
			if (te != null && te.shouldRefresh(this, pos, old, state)) func_175713_t(pos);
		}
		if (!field_72995_K && oldBlock != block) block.func_176213_c(this, pos, state);
		if (block.hasTileEntity(state) && !tiles.containsKey(pos)) func_175690_a(pos, block.createTileEntity(this, state));
		if ((flags & 2) != 0 && (!field_72995_K || (flags & 4) == 0)) func_184138_a(pos, old, state, flags);
		if (!field_72995_K && (flags & 1) != 0) {
			func_175685_c(pos, oldBlock);
			if (state.func_185912_n()) updateComparatorOutputLevel(pos);
		}
		return true;
	}

	/** canBlockBePlaced: replaceable material at pos and the block can be placed there */
	public boolean func_175716_a(Block block, BlockPos pos, boolean skipCollision, EnumFacing side, Entity entity, ItemStack stack) {
		// skipCollision, side, entity and stack are unused; the game also refuses a spot whose
		// collision box holds an entity.
		return func_180495_p(pos).func_185904_a().isReplaceable() && block.func_176196_c(this, pos);
	}

	// ---- tile entities
	/** getTileEntity: makes the missing tile entity of a block that has one */
	public TileEntity func_175625_s(BlockPos pos) {
		TileEntity te = tiles.get(pos);
		if (te == null) {
			IBlockState s = func_180495_p(pos);
			if (s.func_177230_c().hasTileEntity(s)) {
				func_175690_a(pos, s.func_177230_c().createTileEntity(this, s));
				te = tiles.get(pos);
			}
		}
		return te;
	}

	/** setTileEntity: kept only where the block has a tile entity; replaces (invalidates) the previous one */
	public void func_175690_a(BlockPos pos, TileEntity te) {
		if (te == null || te.func_145837_r()) return;
		te.func_145834_a(this);
		te.func_174878_a(pos);
		IBlockState s = func_180495_p(pos);
		if (!s.func_177230_c().hasTileEntity(s)) return;
		TileEntity prev = tiles.put(pos, te);
		if (prev != null && prev != te) prev.func_145843_s();
	}

	/** removeTileEntity */
	public void func_175713_t(BlockPos pos) {
		TileEntity te = tiles.remove(pos);
		if (te != null) te.func_145843_s();
	}

	// ---- notifications
	/** notifyBlockUpdate: never the neighbours; a server world sends the block and the tile entity's packet to clientWorld */
	public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
		if (field_72995_K || clientWorld == null) return;
		clientWorld.func_180501_a(pos, func_180495_p(pos), 2);
		TileEntity te = tiles.get(pos);
		Packet<?> packet = te == null ? null : te.func_145844_m();
		if (packet instanceof SPacketUpdateTileEntity) {
			TileEntity client = clientWorld.func_175625_s(pos);
			if (client != null) client.onDataPacket(null, (SPacketUpdateTileEntity) packet);
		}
	}

	/** notifyNeighborsOfStateChange: NeighborNotifyEvent (cancel stops it), then W, E, D, U, N, S */
	public void func_175685_c(BlockPos pos, Block block) { notifyNeighbors(pos, block, null); }
	/** notifyNeighborsOfStateExcept */
	public void func_175695_a(BlockPos pos, Block block, EnumFacing skip) { notifyNeighbors(pos, block, skip); }

	private void notifyNeighbors(BlockPos pos, Block block, EnumFacing skip) {
		EnumSet<EnumFacing> sides = EnumSet.allOf(EnumFacing.class);
		if (skip != null) sides.remove(skip);
		if (ForgeEventFactory.onNeighborNotify(this, pos, func_180495_p(pos), sides).isCanceled()) return;
		for (EnumFacing f : NEIGHBOURS) if (f != skip) func_180496_d(pos.func_177972_a(f), block);
	}

	/** notifyBlockOfStateChange: the block at pos hears of a neighbour change (server) */
	public void func_180496_d(BlockPos pos, Block neighbor) {
		if (field_72995_K) return;
		IBlockState s = func_180495_p(pos);
		s.func_177230_c().func_176204_a(this, pos, s, neighbor);
	}

	/** Stand-in for updateComparatorOutputLevel: onNeighborChange on the four horizontal neighbours and, through a
	 * normal cube, on the block behind it if that block wants weak changes. */
	public void updateComparatorOutputLevel(BlockPos pos) {
		for (EnumFacing f : EnumFacing.Plane.HORIZONTAL) {
			BlockPos n = pos.func_177972_a(f);
			IBlockState s = func_180495_p(n);
			s.func_177230_c().onNeighborChange(this, n, pos);
			if (s.func_185915_l()) {
				BlockPos b = n.func_177972_a(f);
				Block behind = func_180495_p(b).func_177230_c();
				if (behind.getWeakChanges(this, b)) behind.onNeighborChange(this, b, pos);
			}
		}
	}

	// ---- ticks
	/** scheduleUpdate */
	public void func_175684_a(BlockPos pos, Block block, int delay) { func_175654_a(pos, block, delay, 0); }

	/** updateBlockTick: server, not for air; a (pos, block) already queued is not queued again */
	public void func_175654_a(BlockPos pos, Block block, int delay, int priority) {
		if (field_72995_K || block.func_149688_o(block.func_176223_P()) == Material.field_151579_a) return;
		for (Tick t : pending) if (t.pos.equals(pos) && t.block == block) return;
		pending.add(new Tick(pos, block, time + delay, priority, tickCount++));
	}

	/** isBlockTickPending: only for updates still waiting in this tick's run */
	public boolean func_175691_a(BlockPos pos, Block block) {
		for (Tick t : running) if (t.pos.equals(pos) && t.block == block) return true;
		return false;
	}

	/** One game tick: time + 1, then the due scheduled updates (time, priority, order), then one random tick per
	 * randomly ticking block (server). */
	public void tick() {
		time++;
		if (field_72995_K) return;
		// No cap: the game's server runs at most 65536 scheduled updates per tick and keeps the
		// rest for later.
		for (Tick t : pending) if (t.time <= time) running.add(t);
		pending.removeAll(running);
		running.sort(Comparator.comparingLong((Tick t) -> t.time).thenComparingInt(t -> t.priority).thenComparingLong(t -> t.order));
		while (!running.isEmpty()) {
			Tick t = running.remove(0);
			IBlockState s = func_180495_p(t.pos);
			if (s.func_177230_c() == t.block) t.block.func_180650_b(this, t.pos, s, field_73012_v);
		}
		// Every randomly ticking block ticks each tick; the game picks three random positions per
		// chunk section by default.
		for (Map.Entry<BlockPos, IBlockState> e : new ArrayList<Map.Entry<BlockPos, IBlockState>>(blocks.entrySet())) {
			IBlockState s = e.getValue();
			if (s.func_177230_c().func_149653_t() && func_180495_p(e.getKey()) == s) s.func_177230_c().func_180645_a(this, e.getKey(), s, field_73012_v);
		}
	}

	/** getTotalWorldTime */
	public long func_82737_E() { return time; }

	private static final class Tick {
		final BlockPos pos;
		final Block block;
		final long time, order;
		final int priority;

		Tick(BlockPos pos, Block block, long time, int priority, long order) {
			this.pos = pos; this.block = block; this.time = time; this.priority = priority; this.order = order;
		}
	}

	/** rayTraceBlocks: walks the cells the segment start→end crosses, in order, and returns the first hit of a
	 *  non-air block's collisionRayTrace; null if none. */
	public RayTraceResult func_72933_a(Vec3d start, Vec3d end) {
		double[] s = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
		double[] d = {end.field_72450_a - s[0], end.field_72448_b - s[1], end.field_72449_c - s[2]};
		int[] cell = new int[3], step = new int[3];
		double[] next = new double[3], delta = new double[3]; // segment fraction at the next cell border, and per cell
		for (int a = 0; a < 3; a++) {
			cell[a] = (int) Math.floor(s[a]);
			step[a] = d[a] > 0 ? 1 : -1;
			delta[a] = d[a] == 0 ? Double.POSITIVE_INFINITY : Math.abs(1 / d[a]);
			next[a] = d[a] == 0 ? Double.POSITIVE_INFINITY : ((d[a] > 0 ? cell[a] + 1 : cell[a]) - s[a]) / d[a];
		}
		// No NaN check or step limit; the game returns null on NaN and after about 200 cells.
		while (true) {
			BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
			IBlockState state = func_180495_p(pos);
			// Any non-air material is tried; the game's default trace skips blocks whose
			// canCollideCheck is false, such as liquids.
			if (state.func_185904_a() != Material.field_151579_a) {
				RayTraceResult hit = state.func_177230_c().func_180636_a(state, this, pos, start, end);
				if (hit != null) return hit;
			}
			int a = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
			if (next[a] > 1) return null;
			cell[a] += step[a];
			next[a] += delta[a];
		}
	}

	// ---- entities, sounds, particles
	/** spawnEntityInWorld */
	public boolean func_72838_d(Entity entity) { return entities.add(entity); }

	/** getEntitiesWithinAABB */
	@SuppressWarnings("unchecked")
	public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
		List<T> out = new ArrayList<T>();
		for (Entity e : entities)
			if (type.isInstance(e) && e.func_174813_aQ().func_72326_a(box) && (filter == null || filter.apply((T) e))) out.add((T) e);
		return out;
	}

	/** playBroadcastSound (not simulated) */
	public void func_175669_a(int id, BlockPos pos, int data) {}
	/** spawnParticle (not simulated) */
	public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... params) {}
	/** playSound (not simulated) */
	public void func_184133_a(EntityPlayer except, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {}
}
