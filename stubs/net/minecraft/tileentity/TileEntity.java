// Stand-in for Minecraft 1.9 / Forge 12.16: TileEntity, per-block data kept by the world, with its NBT id table.
// Not the game's code.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntity {
	private static final Map<String, Class<? extends TileEntity>> idToClass = new HashMap<String, Class<? extends TileEntity>>();
	private static final Map<Class<? extends TileEntity>, String> classToId = new HashMap<Class<? extends TileEntity>, String>();

	static {
		// Only Chest and Hopper are registered here; the game registers every vanilla tile entity
		// type.
		func_145826_a(TileEntityChest.class, "Chest");
		func_145826_a(TileEntityHopper.class, "Hopper");
	}

	private World world;
	/** pos */
	protected BlockPos field_174879_c = new BlockPos(0, 0, 0);
	private boolean invalid;

	public TileEntity() {}

	/** addMapping: class ↔ NBT id; each id once */
	public static void func_145826_a(Class<? extends TileEntity> type, String id) {
		if (idToClass.containsKey(id)) throw new IllegalArgumentException("Duplicate tile entity id: " + id);
		idToClass.put(id, type);
		classToId.put(type, id);
	}

	/** createAndLoadEntity: makes the registered class of "id" and reads the tag; null for an unknown id */
	public static TileEntity func_145827_c(NBTTagCompound tag) {
		Class<? extends TileEntity> type = idToClass.get(tag.func_74779_i("id"));
		if (type == null) return null;
		TileEntity te;
		try {
			te = type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			return null;
		}
		te.func_145839_a(tag);
		return te;
	}

	/** getWorld: null until placed */
	public World func_145831_w() { return world; }
	/** setWorldObj */
	public void func_145834_a(World world) { this.world = world; }
	/** getPos */
	public BlockPos func_174877_v() { return field_174879_c; }
	/** setPos */
	public void func_174878_a(BlockPos pos) { field_174879_c = pos; }
	/** invalidate */
	public void func_145843_s() { invalid = true; }
	/** isInvalid */
	public boolean func_145837_r() { return invalid; }

	/** readFromNBT: the position */
	public void func_145839_a(NBTTagCompound tag) {
		field_174879_c = new BlockPos(tag.func_74762_e("x"), tag.func_74762_e("y"), tag.func_74762_e("z"));
	}

	/** writeToNBT: the registered id (unregistered classes throw) and the position */
	public void func_145841_b(NBTTagCompound tag) {
		String id = classToId.get(getClass());
		if (id == null) throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
		tag.func_74778_a("id", id);
		tag.func_74768_a("x", field_174879_c.func_177958_n());
		tag.func_74768_a("y", field_174879_c.func_177956_o());
		tag.func_74768_a("z", field_174879_c.func_177952_p());
	}

	/** markDirty: tells comparators around it (no chunk saving here) */
	public void func_70296_d() {
		if (world != null) world.updateComparatorOutputLevel(field_174879_c);
	}

	/** getDescriptionPacket: what the server sends to watching clients; none by default */
	public Packet<?> func_145844_m() { return null; }
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {}
	/** receiveClientEvent */
	public boolean func_145842_c(int id, int type) { return false; }

	/** true = the world drops this tile entity when the state at its position changes from old to new */
	public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
		return getClass().getName().startsWith("net.minecraft.") ? oldState.func_177230_c() != newState.func_177230_c() : oldState != newState;
	}
}
