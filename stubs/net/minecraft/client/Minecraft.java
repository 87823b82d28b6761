// Stand-in for Minecraft 1.9: Minecraft, the client singleton (client world, player, crosshair target, settings).
// Not the game's code.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
	private static Minecraft instance;

	/** theWorld: the client world. */
	public World field_71441_e;
	/** thePlayer: the client player. */
	public EntityPlayer field_71439_g;
	/** objectMouseOver: what the crosshair points at (may be null). */
	public RayTraceResult field_71476_x;
	public GameSettings field_71474_y = new GameSettings();
	/** pointedEntity. */
	public Entity field_147125_j;
	private final Thread thread = Thread.currentThread();
	private final Queue<Runnable> scheduledTasks = new ConcurrentLinkedQueue<>();
	private final RenderItem renderItem = new RenderItem();
	private final BlockColors blockColors = new BlockColors();

	public static synchronized Minecraft func_71410_x() {
		if (instance == null) instance = new Minecraft();
		return instance;
	}

	/** addScheduledTask: runs the task now on the client thread, else queues it for the client's next frame. */
	public void func_152344_a(Runnable task) {
		// Void here; the game returns a future and, on its own thread, turns a task's exception
		// into a failed future.
		if (Thread.currentThread() == thread) task.run();
		else scheduledTasks.add(task);
	}

	/** Stand-in for the start of a frame on the client thread: runs the queued tasks. */
	public void runScheduledTasks() {
		for (Runnable task; (task = scheduledTasks.poll()) != null;) task.run();
	}

	public RenderItem func_175599_af() { return renderItem; }

	public BlockColors func_184125_al() { return blockColors; }

	/** Stand-in for one frame of the overlay: posts RenderGameOverlayEvent.Text and returns the right column. */
	public ArrayList<String> renderDebugText() {
		RenderGameOverlayEvent.Text event = new RenderGameOverlayEvent.Text(new ArrayList<>(), new ArrayList<>());
		MinecraftForge.EVENT_BUS.post(event);
		return event.getRight();
	}
}
