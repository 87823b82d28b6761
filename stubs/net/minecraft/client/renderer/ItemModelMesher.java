// Stand-in for Minecraft 1.9: ItemModelMesher, item (and metadata) to model name. Nothing is rendered. Not the game's code.
package net.minecraft.client.renderer;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ItemModelMesher {
	/** Registered models by item and metadata, in registration order. */
	public final Table<Item, Integer, ModelResourceLocation> models = HashBasedTable.create();

	public void func_178086_a(Item item, int meta, ModelResourceLocation model) {
		// Stores the name only, no model.
		models.put(item, meta, model);
	}
}
