// Stand-in for Forge 12.16: GameRegistry, the mod's registrations (blocks, items, tile entities, world generators, recipes). Not the game's code.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.IWorldGenerator;

public class GameRegistry {
	/** What was registered, in order (read by the launcher and tests). */
	public static final Map<ResourceLocation, Block> blocks = new LinkedHashMap<>();
	public static final Map<ResourceLocation, Item> items = new LinkedHashMap<>();
	public static final Map<String, Class<? extends TileEntity>> tileEntities = new LinkedHashMap<>();
	/** World generators with their weights, lower weight first. */
	public static final List<Map.Entry<IWorldGenerator, Integer>> worldGenerators = new ArrayList<>();

	public static <K extends IForgeRegistryEntry<?>> K register(K entry) {
		ResourceLocation name = entry.getRegistryName();
		if (name == null) throw new IllegalArgumentException("no registry name: " + entry);
		if (entry instanceof Block b) put(blocks, name, b);
		else if (entry instanceof Item i) {
			put(items, name, i);
			if (i instanceof ItemBlock ib) Item.field_179220_a.put(ib.func_179223_d(), ib);
		} else throw new IllegalArgumentException("no registry for " + entry.getClass().getName());
		return entry;
	}

	private static <V> void put(Map<ResourceLocation, V> registry, ResourceLocation name, V value) {
		if (registry.containsKey(name)) throw new IllegalArgumentException("name already registered: " + name);
		registry.put(name, value);
	}

	public static void registerTileEntity(Class<? extends TileEntity> type, String id) {
		TileEntity.func_145826_a(type, id);
		tileEntities.put(id, type);
	}

	/**
	 * Forge keeps generators in a set, so a repeat registration runs once; this list runs it
	 * twice.
	 */
	public static void registerWorldGenerator(IWorldGenerator generator, int weight) {
		worldGenerators.add(Map.entry(generator, weight));
		worldGenerators.sort(Comparator.comparing(Map.Entry::getValue));
	}

	/** Stand-in for chunk population: every generator runs once, each with a Random seeded from the chunk coordinates. */
	public static void generateWorld(int chunkX, int chunkZ, World world) {
		// Unlike Forge, which mixes the world seed into the chunk seed, this stub seeds from the
		// chunk coordinates alone, so chunk (0,0) gets seed 0 in every world; generators also
		// receive null chunk generator and provider.
		long seed = chunkX * 341873128712L + chunkZ * 132897987541L;
		for (Map.Entry<IWorldGenerator, Integer> e : worldGenerators)
			e.getKey().generate(new Random(seed), chunkX, chunkZ, world, null, null);
	}

	public static void addRecipe(ItemStack output, Object... params) { CraftingManager.addRecipe(output, params); }

	public static void addShapelessRecipe(ItemStack output, Object... inputs) { CraftingManager.addShapelessRecipe(output, inputs); }
}
