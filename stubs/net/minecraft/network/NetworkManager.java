// Stand-in for Minecraft 1.9: a network connection (type only; no networking here). Not the game's code.
package net.minecraft.network;

public class NetworkManager {
}
