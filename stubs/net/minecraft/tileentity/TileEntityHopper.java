// Stand-in for Minecraft 1.9: a hopper's 5-slot inventory. Not the game's code.
package net.minecraft.tileentity;

public class TileEntityHopper extends TileEntityLockable {
	public TileEntityHopper() { super(5); }
}
