/*
 * Loads the mod through the launcher's Main.load and checks everything it registers. That covers
 * blocks, items and how many of them are item blocks, the tile entity name, network message 0, the
 * ore generator, recipes, the event handler, colour handlers and item models. The counts are
 * registry totals, so any added or removed registration changes them.
 */
package main;

import static org.junit.jupiter.api.Assertions.*;

import TileEntity.TileEntityPower;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.jupiter.api.Test;

import packets.UpdateTilePackage;

import utiles.Events;
import utiles.OreGenerator;

class ExtendedRedstonePowerTest extends GameTest {

	@Test
	void theLauncherLoadsTheModWithEverythingItRegisters() {
		// GameTest has already loaded the mod before the tests; loading again returns the same
		// instance.
		assertSame(ExtendedRedstonePower.instance, Main.load());
		assertInstanceOf(ClientProxy.class, ExtendedRedstonePower.proxy);
		assertEquals(15, GameRegistry.blocks.size());
		assertEquals(4, GameRegistry.items.values().stream().filter(i -> i instanceof ItemBlock).count());
		assertEquals(14, GameRegistry.items.size());
		assertEquals(TileEntityPower.class, GameRegistry.tileEntities.get("tileentity_power"));
		assertEquals(UpdateTilePackage.class, NetworkRegistry.INSTANCE.channels.get(ExtendedRedstonePower.MODID).messages.get((byte) 0));
		assertInstanceOf(OreGenerator.class, GameRegistry.worldGenerators.get(0).getKey());
		assertEquals(12, CraftingManager.recipes.size());
		assertTrue(MinecraftForge.EVENT_BUS.handlers.stream().anyMatch(h -> h.owner() instanceof Events));
		assertEquals(10, Minecraft.func_71410_x().func_184125_al().handlers.size());
		assertEquals(14, Minecraft.func_71410_x().func_175599_af().func_175037_a().models.size());
	}
}
