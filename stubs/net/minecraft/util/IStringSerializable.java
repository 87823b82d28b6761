// Stand-in for Minecraft 1.9: a value with a lowercase name ([a-z0-9_]). Not the game's code.
package net.minecraft.util;

public interface IStringSerializable {
	String func_176610_l();
}
