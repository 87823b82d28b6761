// Stand-in for Minecraft 1.9: CraftingManager, the recipes and the lookup over a 3x3 crafting grid. Not the game's code.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CraftingManager {
	public static final int ANY = 32767;

	/** A recipe: shaped (width >= 1, pattern row-major, null = blank) or shapeless (width 0, the stacks to use). */
	public static final class Recipe {
		public final ItemStack output;
		public final int width, height;
		public final ItemStack[] input;

		Recipe(ItemStack output, int width, int height, ItemStack[] input) {
			this.output = output;
			this.width = width;
			this.height = height;
			this.input = input;
		}
	}

	/**
	 * The list starts empty in this stub, while the game's manager fills it with all vanilla
	 * recipes, special ones included, when it is created.
	 */
	public static final List<Recipe> recipes = new ArrayList<>();

	/** Rows of chars (' ' = blank), then char and ItemStack|Item|Block pairs. */
	public static void addRecipe(ItemStack output, Object... params) {
		List<String> rows = new ArrayList<>();
		Map<Character, ItemStack> keys = new HashMap<>();
		int i = 0;
		for (; i < params.length && (params[i] instanceof String || params[i] instanceof String[]); i++)
			rows.addAll(params[i] instanceof String s ? List.of(s) : Arrays.asList((String[]) params[i]));
		for (; i + 1 < params.length; i += 2) keys.put((Character) params[i], stack(params[i + 1]));
		int w = rows.stream().mapToInt(String::length).max().orElse(0);
		ItemStack[] pattern = new ItemStack[w * rows.size()];
		for (int y = 0; y < rows.size(); y++)
			for (int x = 0; x < rows.get(y).length(); x++) pattern[y * w + x] = keys.get(rows.get(y).charAt(x));
		recipes.add(new Recipe(output, w, rows.size(), pattern));
	}

	public static void addShapelessRecipe(ItemStack output, Object... inputs) {
		recipes.add(new Recipe(output, 0, 0, Arrays.stream(inputs).map(CraftingManager::stack).toArray(ItemStack[]::new)));
	}

	private static ItemStack stack(Object o) {
		if (o instanceof ItemStack s) return s.func_77946_l();
		if (o instanceof Item item) return new ItemStack(item);
		// A block ingredient matches any metadata here in shapeless recipes too, while the game's
		// addShapelessRecipe turns a block into a metadata-0 stack.
		if (o instanceof Block b) return new ItemStack(Item.func_150898_a(b), 1, ANY);
		throw new IllegalArgumentException("not an ingredient: " + o);
	}

	/** grid: 9 slots, row-major, null = empty. Returns a copy of the first matching recipe's output, or null. */
	public static ItemStack findMatchingRecipe(ItemStack[] grid) {
		for (Recipe r : recipes)
			if (r.width == 0 ? shapeless(r, grid) : shaped(r, grid)) return r.output.func_77946_l();
		return null;
	}

	private static boolean shaped(Recipe r, ItemStack[] grid) {
		for (int ox = 0; ox + r.width <= 3; ox++)
			for (int oy = 0; oy + r.height <= 3; oy++)
				for (int mirror = 0; mirror < 2; mirror++) {
					boolean ok = true;
					for (int s = 0; s < 9 && ok; s++) {
						int x = s % 3 - ox, y = s / 3 - oy;
						boolean inside = x >= 0 && x < r.width && y >= 0 && y < r.height;
						ItemStack want = inside ? r.input[y * r.width + (mirror == 1 ? r.width - 1 - x : x)] : null;
						ok = want == null ? grid[s] == null : matches(want, grid[s]);
					}
					if (ok) return true;
				}
		return false;
	}

	private static boolean shapeless(Recipe r, ItemStack[] grid) {
		List<ItemStack> left = new ArrayList<>(Arrays.asList(r.input));
		for (ItemStack g : grid) {
			if (g == null) continue;
			int k = 0;
			while (k < left.size() && !matches(left.get(k), g)) k++;
			if (k == left.size()) return false;
			left.remove(k);
		}
		return left.isEmpty();
	}

	private static boolean matches(ItemStack want, ItemStack got) {
		return got != null && want.func_77973_b() == got.func_77973_b()
				&& (want.func_77960_j() == ANY || want.func_77960_j() == got.func_77960_j());
	}
}
