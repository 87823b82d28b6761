// Stand-in for Minecraft 1.9: result of an item use. Not the game's code.
package net.minecraft.util;

public enum EnumActionResult { SUCCESS, PASS, FAIL }
