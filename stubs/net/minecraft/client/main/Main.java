// Stand-in for Minecraft 1.9 / Forge 12.16: the launcher. Loads the mod the way FML does (single player) and prints
// what the game then holds. Not the game's code.
package net.minecraft.client.main;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class Main {
	public static final String MOD_CLASS = "main.ExtendedRedstonePower";
	private static Object mod;

	/** Loads the mod once per JVM and returns its instance. */
	public static synchronized Object load() {
		if (mod != null) return mod;
		try {
			Class<?> type = Class.forName(MOD_CLASS);
			if (!type.isAnnotationPresent(Mod.class)) throw new IllegalStateException(MOD_CLASS + " has no @Mod");
			Object instance = type.getConstructor().newInstance();
			for (Field f : type.getDeclaredFields()) {
				f.setAccessible(true);
				// Every @Mod.Instance field gets this mod's instance; FML reads the annotation's
				// mod id and can inject another mod's instance there.
				if (f.isAnnotationPresent(Mod.Instance.class)) f.set(null, instance);
				SidedProxy proxy = f.getAnnotation(SidedProxy.class);
				if (proxy != null) f.set(null, Class.forName(proxy.clientSide()).getConstructor().newInstance());
			}
			// Only the three loading phases are fired, each once, to handlers whose one parameter
			// is exactly that event class; FML also posts later events such as the server-starting
			// event.
			for (Object event : new Object[] {new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent()})
				for (Method m : type.getDeclaredMethods())
					if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterCount() == 1 && m.getParameterTypes()[0] == event.getClass()) {
						m.setAccessible(true);
						m.invoke(instance, event);
					}
			return mod = instance;
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException r) throw r;
			if (e.getCause() instanceof Error r) throw r;
			throw new IllegalStateException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot load " + MOD_CLASS, e);
		}
	}

	/**
	 * The arguments are ignored and the registries are printed; the game's Main parses its options
	 * and starts the client.
	 */
	public static void main(String[] args) {
		Mod info = load().getClass().getAnnotation(Mod.class);
		System.out.println("mod " + info.modid() + " for Minecraft " + info.acceptedMinecraftVersions());
		print("items", GameRegistry.items.keySet());
		print("blocks", GameRegistry.blocks.keySet());
		List<String> lines = new ArrayList<>();
		GameRegistry.items.forEach((name, item) -> {
			if (item instanceof ItemBlock ib) lines.add(name + " -> " + ib.func_179223_d().getRegistryName());
		});
		print("item blocks", lines);
		lines.clear();
		GameRegistry.tileEntities.forEach((id, type) -> lines.add(id + " -> " + type.getName()));
		print("tile entities", lines);
		lines.clear();
		for (CraftingManager.Recipe r : CraftingManager.recipes)
			lines.add((r.width == 0 ? "shapeless " + r.input.length : "shaped " + r.width + "x" + r.height) + " -> "
					+ r.output.field_77994_a + " " + name(r.output.func_77973_b()));
		print("recipes", lines);
		lines.clear();
		GameRegistry.worldGenerators.forEach(e -> lines.add(e.getKey().getClass().getName() + " weight " + e.getValue()));
		print("world generators", lines);
		lines.clear();
		NetworkRegistry.INSTANCE.channels.values().forEach(c -> c.messages.forEach((id, type) -> lines.add(c.name + " #" + id + " "
				+ type.getName() + " handled on " + c.handlers.column(type).keySet())));
		print("network messages", lines);
		lines.clear();
		MinecraftForge.EVENT_BUS.handlers.forEach(h -> lines.add(h.owner().getClass().getName() + "." + h.method().getName()
				+ "(" + h.eventType().getName() + ")"));
		print("event handlers", lines);
		lines.clear();
		Minecraft mc = Minecraft.func_71410_x();
		mc.func_184125_al().handlers.keySet().forEach(b -> lines.add(String.valueOf(b.getRegistryName())));
		print("block colour handlers", lines);
		lines.clear();
		mc.func_175599_af().func_175037_a().models.cellSet().forEach(c -> lines.add(name(c.getRowKey()) + " meta " + c.getColumnKey() + " -> " + c.getValue()));
		print("item models", lines);
	}

	private static String name(Item item) {
		return item == null ? "nothing" : String.valueOf(item.getRegistryName());
	}

	private static void print(String title, Collection<?> names) {
		System.out.println(title + ": " + names.size());
		for (Object n : names) System.out.println("  " + n);
	}
}
