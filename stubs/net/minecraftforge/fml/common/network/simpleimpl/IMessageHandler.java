// Stand-in for Forge 12.16: IMessageHandler, handles a received message; a non-null result is the reply. Not the game's code.
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
	REPLY onMessage(REQ message, MessageContext ctx);
}
