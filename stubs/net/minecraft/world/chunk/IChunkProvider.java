// Stand-in for Minecraft 1.9: a chunk provider (type only). Not the game's code.
package net.minecraft.world.chunk;

public interface IChunkProvider {}
