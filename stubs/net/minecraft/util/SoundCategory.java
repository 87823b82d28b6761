// Stand-in for Minecraft 1.9: sound categories (sounds are not simulated). Not the game's code.
package net.minecraft.util;

public enum SoundCategory { MASTER, BLOCKS }
