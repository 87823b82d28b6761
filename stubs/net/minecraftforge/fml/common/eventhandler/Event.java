// Stand-in for Forge 12.16: Event, the base of every event posted on an EventBus. Not the game's code.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
	private boolean canceled;

	public boolean isCancelable() { return getClass().isAnnotationPresent(Cancelable.class); }

	public boolean isCanceled() { return canceled; }

	public void setCanceled(boolean cancel) {
		if (!isCancelable()) throw new IllegalArgumentException("not a cancelable event: " + getClass().getName());
		canceled = cancel;
	}
}
