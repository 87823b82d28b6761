// Stand-in for Minecraft 1.9 / Forge 12.16: a world's dimension (-1 Nether, 0 Overworld, 1 End). Not the game's code.
package net.minecraft.world;

public class WorldProvider {
	private final int dimension;

	public WorldProvider(int dimension) { this.dimension = dimension; }

	public int getDimension() { return dimension; }
}
