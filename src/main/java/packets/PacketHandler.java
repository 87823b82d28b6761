package packets;

import TileEntity.TileEntityPower;

import net.minecraft.client.Minecraft;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Client-side handler that copies a power value sent for one block position into the tile entity
 * there; it sends no reply.
 */
public class PacketHandler implements IMessageHandler<UpdateTilePackage, UpdateTilePackage> {

    public UpdateTilePackage onMessage(final UpdateTilePackage message, MessageContext ctx) {
        // The handler runs on the network thread, so the change is handed to the client thread.
        Minecraft.func_71410_x().func_152344_a(new Runnable() {
            public void run() {
                // Takes the world from the client player, so this handler only makes sense when run on
                // the client.
                World world = Minecraft.func_71410_x().field_71439_g.field_70170_p;
                TileEntity tile = world.func_175625_s(message.pos);
                // An update for a place that no longer holds a TileEntityPower is dropped.
                if (tile instanceof TileEntityPower)
                    ((TileEntityPower)tile).setPower(message.powerMeta);
            }
        });
        return null;
    }
}
