// Stand-in for Forge 12.16: EventBus, calls @SubscribeEvent methods by parameter type. Not the game's code.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
	/** One subscribed method and the object it is called on. */
	public record Handler(Object owner, Method method) {
		public Class<?> eventType() { return method.getParameterTypes()[0]; }
	}

	/** Subscribed handlers in registration order (read by the launcher). */
	public final List<Handler> handlers = new ArrayList<>();

	public void register(Object target) {
		for (Method m : target.getClass().getMethods())
			if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterCount() == 1
					&& Event.class.isAssignableFrom(m.getParameterTypes()[0]))
				handlers.add(new Handler(target, m));
	}

	/** Calls every handler whose parameter type is the event's class or a superclass; returns isCanceled. */
	public boolean post(Event event) {
		for (Handler h : List.copyOf(handlers)) {
			// Stops at the first cancel; Forge has priorities and still calls receiveCanceled
			// handlers after a cancel.
			if (event.isCanceled()) break;
			if (!h.eventType().isInstance(event)) continue;
			try {
				h.method.setAccessible(true);
				h.method.invoke(h.owner, event);
			} catch (InvocationTargetException e) {
				if (e.getCause() instanceof RuntimeException r) throw r;
				if (e.getCause() instanceof Error r) throw r;
				throw new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return event.isCanceled();
	}
}
