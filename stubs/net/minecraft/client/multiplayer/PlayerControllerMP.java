// Stand-in for Minecraft 1.9: PlayerControllerMP, the player's clicks run in the game's order (client, then integrated
// server) on a server world mirrored into a client world. Not the game's code.
package net.minecraft.client.multiplayer;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;

public class PlayerControllerMP {
	/** The server world and the acting (server-side) player; the client world and player mirror them. */
	public final World world, clientWorld;
	public final EntityPlayer player, clientPlayer;
	/** Sneaking skips onBlockActivated on right click. */
	public boolean sneaking;
	/** A dedicated server: the client runs in another process, so this JVM has no client crosshair. */
	public boolean dedicated;

	private PlayerControllerMP(World world, EntityPlayer player, World clientWorld, EntityPlayer clientPlayer) {
		this.world = world;
		this.player = player;
		this.clientWorld = clientWorld;
		this.clientPlayer = clientPlayer;
	}

	/** Fresh server and client worlds of a dimension with a player in each; the client ones go into Minecraft. */
	public static PlayerControllerMP start(int dimension) {
		World server = new World(false, dimension), client = new World(true, dimension);
		server.clientWorld = client;
		PlayerControllerMP c = new PlayerControllerMP(server, new EntityPlayer(server), client, new EntityPlayer(client));
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71441_e = client;
		mc.field_71439_g = c.clientPlayer;
		return c;
	}

	public void hold(ItemStack stack) { player.func_184611_a(EnumHand.MAIN_HAND, stack); }

	/** Points the crosshair at pos (hit values block-relative) and returns the hit point in world coordinates. */
	private Vec3d aim(BlockPos pos, EnumFacing face, float hitX, float hitY, float hitZ) {
		Vec3d hit = new Vec3d(pos.func_177958_n() + hitX, pos.func_177956_o() + hitY, pos.func_177952_p() + hitZ);
		Minecraft.func_71410_x().field_71476_x = dedicated ? null : new RayTraceResult(hit, face, pos);
		return hit;
	}

	/** Stands the player's eyes one block out from the hit point along the face, looking straight at it. */
	private void lookAt(Vec3d hit, EnumFacing face) {
		player.field_70165_t = hit.field_72450_a + face.func_82601_c();
		player.field_70163_u = hit.field_72448_b + face.func_96559_d() - player.func_70047_e();
		player.field_70161_v = hit.field_72449_c + face.func_82599_e();
		player.field_70125_A = face.func_96559_d() * 90;
		if (face.func_96559_d() == 0) player.field_70177_z = face.func_176734_d().func_176736_b() * 90;
	}

	public EnumActionResult rightClick(BlockPos pos, EnumFacing face, float hitX, float hitY, float hitZ) {
		Vec3d hit = aim(pos, face, hitX, hitY, hitZ);
		ItemStack held = player.func_184614_ca();
		if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, EnumHand.MAIN_HAND, held, pos, face, hit)))
			return EnumActionResult.PASS;
		held = player.func_184614_ca();
		IBlockState state = world.func_180495_p(pos);
		EnumActionResult result = EnumActionResult.PASS;
		if (!sneaking && state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, held, face, hitX, hitY, hitZ))
			result = EnumActionResult.SUCCESS;
		else if (held != null) {
			int size = held.field_77994_a;
			Map<BlockPos, IBlockState> captured = new LinkedHashMap<>();
			world.captured = captured;
			try {
				result = held.func_77973_b().func_180614_a(held, player, world, pos, EnumHand.MAIN_HAND, face, hitX, hitY, hitZ);
			} finally {
				world.captured = null;
			}
			// Each changed position that is not air gets its own PlaceEvent. Forge posts one
			// MultiPlaceEvent when an item use changes several blocks.
			if (result == EnumActionResult.SUCCESS)
				for (BlockPos p : captured.keySet()) {
					IBlockState placed = world.func_180495_p(p);
					if (placed.func_185904_a() != Material.field_151579_a
							&& MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(placed, player, p))) {
						captured.forEach((q, old) -> world.func_180501_a(q, old, 2));
						held.field_77994_a = size;
						return EnumActionResult.FAIL;
					}
				}
			if (player.field_71075_bZ.field_75098_d) held.field_77994_a = size;
		}
		if (held != null && held.field_77994_a <= 0) player.func_184611_a(EnumHand.MAIN_HAND, null);
		return result;
	}

	/** Starts digging: LeftClickBlock, then (unless cancelled) the block's onBlockClicked; false when cancelled. */
	public boolean leftClick(BlockPos pos, EnumFacing face, float hitX, float hitY, float hitZ) {
		Vec3d hit = aim(pos, face, hitX, hitY, hitZ);
		lookAt(hit, face);
		if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos, face, hit))) return false;
		world.func_180495_p(pos).func_177230_c().func_180649_a(world, pos, player);
		return true;
	}

	public void breakBlock(BlockPos pos, EnumFacing face, float hitX, float hitY, float hitZ) {
		if (leftClick(pos, face, hitX, hitY, hitZ)) {
			IBlockState serverState = world.func_180495_p(pos);
			if (clientWorld.func_180495_p(pos) != serverState) clientWorld.func_180501_a(pos, serverState, 2);
			IBlockState cs = clientWorld.func_180495_p(pos);
			if (cs.func_177230_c().removedByPlayer(cs, clientWorld, pos, clientPlayer, false))
				cs.func_177230_c().func_176206_d(clientWorld, pos, cs);

			IBlockState state = world.func_180495_p(pos);
			Block block = state.func_177230_c();
			TileEntity te = world.func_175625_s(pos);
			ItemStack held = player.func_184614_ca();
			boolean harvest = !player.field_71075_bZ.field_75098_d;
			if (block.removedByPlayer(state, world, pos, player, harvest)) {
				block.func_176206_d(world, pos, state);
				if (harvest) block.func_180657_a(world, player, pos, state, te, held == null ? null : held.func_77946_l());
			}
		}
		IBlockState now = world.func_180495_p(pos);
		world.func_184138_a(pos, now, now, 3);
	}
}
