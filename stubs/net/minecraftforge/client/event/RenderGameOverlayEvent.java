// Stand-in for Forge 12.16: RenderGameOverlayEvent and its Text event (debug screen columns). Not the game's code.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {
	/** Posted each frame with the text lines of the left and right columns. */
	public static class Text extends RenderGameOverlayEvent {
		private final ArrayList<String> left, right;

		public Text(ArrayList<String> left, ArrayList<String> right) {
			this.left = left;
			this.right = right;
		}

		public ArrayList<String> getLeft() { return left; }
		public ArrayList<String> getRight() { return right; }
	}
}
