// Stand-in for Minecraft 1.9: a map colour (only an index here; maps are not drawn). Not the game's code.
package net.minecraft.block.material;

public class MapColor {
	public static final MapColor AIR = new MapColor(0), SAND = new MapColor(2), TNT = new MapColor(4), IRON = new MapColor(6),
			DIRT = new MapColor(10), STONE = new MapColor(11), WOOD = new MapColor(13), QUARTZ = new MapColor(14),
			ADOBE = new MapColor(15), BROWN = new MapColor(26), RED = new MapColor(28), OBSIDIAN = new MapColor(29),
			NETHERRACK = new MapColor(35);

	public final int colorIndex;

	public MapColor(int index) { colorIndex = index; }
}
