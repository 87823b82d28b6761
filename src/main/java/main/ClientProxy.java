package main;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;

/**
 * Client side proxy: the common registration, then the item models, which need the client.
 */
public class ClientProxy extends CommonProxy
{
	@Override
	public void Init(FMLInitializationEvent event)
	{
		// The common setup runs first; the models come after it.
		super.Init(event);
		Models.register();
	}
}
