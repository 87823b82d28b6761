// Stand-in for Forge 12.16: FMLPreInitializationEvent, a mod lifecycle event. Not the game's code.
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {
}
