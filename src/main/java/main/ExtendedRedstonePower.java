/*
 * Serves as the mod's entry point. It forwards each loading phase to the side-specific proxy and
 * adds its own registrations: the power tile entity, a network channel with its client-bound
 * message, ore generation, colour handlers and an event listener.
 */
package main;

import TileEntity.TileEntityPower;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import packets.PacketHandler;
import packets.UpdateTilePackage;

import utiles.Events;
import utiles.ModColorHandler;
import utiles.OreGenerator;

@Mod(modid = Constants.MODID, acceptedMinecraftVersions = "[1.9]") 
public class ExtendedRedstonePower 
{
/**
 * This differs from Constants.MODID and is used only as the network channel name.
 */
public final static String MODID = "ExtendedRedstone";

	@Mod.Instance
	public static ExtendedRedstonePower instance;
	
	/**
	 * Forge injects ClientProxy on the client and CommonProxy on a dedicated server, so the proxy
	 * calls below run the setup that fits each side.
	 */
	@SidedProxy(clientSide = "main.ClientProxy", serverSide = "main.CommonProxy")
	public static CommonProxy proxy;
	
	public static SimpleNetworkWrapper network;
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		proxy.preInit(event);
		GameRegistry.registerTileEntity(TileEntityPower.class, "tileentity_power");
		network = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);
	    // Discriminator 0 identifies UpdateTilePackage on this channel, and Side.CLIENT means
	    // messages of this type are received and handled on the client.
	    this.network.registerMessage(new PacketHandler(), UpdateTilePackage.class, 0, Side.CLIENT);
        GameRegistry.registerWorldGenerator(new OreGenerator(), 0);
	}
	
	@Mod.EventHandler
	public void Init(FMLInitializationEvent event)
	{
		proxy.Init(event);
		ModColorHandler.registerColorHandlers();
		MinecraftForge.EVENT_BUS.register(new Events());
	}
	
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
		proxy.postInit(event);
	}
}
