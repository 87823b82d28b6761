// Stand-in for Forge 12.16: SimpleNetworkWrapper, a channel of discriminated messages. Delivery happens in this JVM, on a network thread. Not the game's code.
package net.minecraftforge.fml.common.network.simpleimpl;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
	public final String name;
	/** Message classes by discriminator, and handlers by (receiving side, class) (read by the launcher). */
	public final Map<Byte, Class<? extends IMessage>> messages = new LinkedHashMap<>();
	public final Table<Side, Class<?>, IMessageHandler<?, ?>> handlers = HashBasedTable.create();

	public SimpleNetworkWrapper(String name) { this.name = name; }

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> handler,
			Class<REQ> type, int discriminator, Side receivingSide) {
		Class<? extends IMessage> known = messages.putIfAbsent((byte) discriminator, type);
		if (known != null && known != type) throw new IllegalArgumentException("discriminator " + discriminator + " already used by " + known.getName());
		handlers.put(receivingSide, type, handler);
	}

	/** Server to every client: in the stand-in, the one client of this JVM. */
	public void sendToAll(IMessage message) { deliver(message, Side.CLIENT); }

	/** Encodes (discriminator byte, then the body), decodes into a new instance and hands it to the receiving side's handler. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private void deliver(IMessage message, Side to) {
		Byte id = null;
		for (Map.Entry<Byte, Class<? extends IMessage>> e : messages.entrySet())
			if (e.getValue() == message.getClass()) id = e.getKey();
		if (id == null) throw new IllegalArgumentException("unregistered message " + message.getClass().getName());
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(id);
		message.toBytes(buf);
		Class<? extends IMessage> type = messages.get(buf.readByte());
		IMessage received;
		try {
			received = type.getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot create " + type.getName(), e);
		}
		received.fromBytes(buf);
		IMessageHandler handler = handlers.get(to, type);
		if (handler == null) return;
		// The handler runs on the receiving side's network thread, not its game thread.
		Thread netty = new Thread(() -> {
			IMessage reply = handler.onMessage(received, new MessageContext(to));
			if (reply != null) deliver(reply, to == Side.CLIENT ? Side.SERVER : Side.CLIENT);
		}, "Netty " + to + " IO");
		netty.start();
		try {
			// Waits for the handler and any reply, so sending blocks; Forge sends without waiting
			// for the receiver.
			netty.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
