// Stand-in for Minecraft 1.9: a chunk generator (type only). Not the game's code.
package net.minecraft.world.chunk;

public interface IChunkGenerator {}
