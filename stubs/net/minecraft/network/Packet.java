// Stand-in for Minecraft 1.9: a network packet (type only). Not the game's code.
package net.minecraft.network;

public interface Packet<T> {
}
