// Stand-in for Minecraft 1.9: the player's hands. Not the game's code.
package net.minecraft.util;

public enum EnumHand { MAIN_HAND, OFF_HAND }
