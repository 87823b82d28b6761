// Stand-in for Minecraft 1.9: a chest's 27-slot inventory. Not the game's code.
package net.minecraft.tileentity;

public class TileEntityChest extends TileEntityLockable {
	public TileEntityChest() { super(27); }
}
