// Stand-in for Minecraft 1.9: what a player may do. Not the game's code.
package net.minecraft.entity.player;

public class PlayerCapabilities {
	/** isCreativeMode */
	public boolean field_75098_d;
	/** allowEdit (false in adventure or spectator mode) */
	public boolean field_75099_e = true;
}
