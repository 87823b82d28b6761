// Stand-in for Minecraft 1.9: a named sound. Not the game's code.
package net.minecraft.util;

public class SoundEvent {
	private final ResourceLocation name;

	public SoundEvent(ResourceLocation name) { this.name = name; }
	public ResourceLocation getSoundName() { return name; }
}
