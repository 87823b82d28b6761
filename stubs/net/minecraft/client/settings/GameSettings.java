// Stand-in for Minecraft 1.9: GameSettings, only the debug-screen switch. Not the game's code.
package net.minecraft.client.settings;

public class GameSettings {
	/** showDebugInfo: the F3 screen is shown. */
	public boolean field_74330_P;
}
