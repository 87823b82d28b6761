// Stand-in for Forge 12.16: MessageContext, the side a message was received on. Not the game's code.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraftforge.fml.relauncher.Side;

public class MessageContext {
	public final Side side;

	public MessageContext(Side side) { this.side = side; }
}
