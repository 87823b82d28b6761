// Stand-in for Minecraft 1.9: a block's sound set (sounds are not played). Not the game's code.
package net.minecraft.block;

public class SoundType {
	/** WOOD, STONE, METAL */
	public static final SoundType field_185848_a = new SoundType("wood"), field_185851_d = new SoundType("stone"), field_185852_e = new SoundType("metal");

	public final String name;

	public SoundType(String name) { this.name = name; }
}
