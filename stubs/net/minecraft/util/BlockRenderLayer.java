// Stand-in for Minecraft 1.9: block render layers (rendering is not simulated). Not the game's code.
package net.minecraft.util;

public enum BlockRenderLayer { SOLID, CUTOUT_MIPPED, CUTOUT, TRANSLUCENT }
