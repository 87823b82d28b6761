// Stand-in for Minecraft 1.9: RenderItem, only the holder of the item model mesher. Not the game's code.
package net.minecraft.client.renderer;

public class RenderItem {
	private final ItemModelMesher mesher = new ItemModelMesher();

	public ItemModelMesher func_175037_a() { return mesher; }
}
