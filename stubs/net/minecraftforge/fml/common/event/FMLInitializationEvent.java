// Stand-in for Forge 12.16: FMLInitializationEvent, a mod lifecycle event. Not the game's code.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
