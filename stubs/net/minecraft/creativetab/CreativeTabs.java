// Stand-in for Minecraft 1.9: a creative inventory tab (only a label here). Not the game's code.
package net.minecraft.creativetab;

public class CreativeTabs {
	/** REDSTONE */
	public static final CreativeTabs field_78028_d = new CreativeTabs("redstone");

	public final String label;

	public CreativeTabs(String label) { this.label = label; }
}
