// Stand-in for Minecraft 1.9: particle kinds the mod spawns (particles are not simulated). Not the game's code.
package net.minecraft.util;

public enum EnumParticleTypes { SMOKE_NORMAL, REDSTONE }
