// Stand-in for Minecraft 1.9: an inventory that can be locked (locks are not simulated). Not the game's code.
package net.minecraft.world;

import net.minecraft.inventory.IInventory;

public interface ILockableContainer extends IInventory {}
