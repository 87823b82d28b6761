package packets;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Server to client message carrying the power value of the tile entity at one block position.
 */
public class UpdateTilePackage implements IMessage {

    BlockPos pos;
    int powerMeta;

    /**
     * The network code needs the empty constructor to create the message before fromBytes fills
     * it.
     */
    public UpdateTilePackage() {
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The order must match toBytes: x, y, z, then power, each a 4-byte int.
        pos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
        powerMeta = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(pos.func_177958_n());
        buf.writeInt(pos.func_177956_o());
        buf.writeInt(pos.func_177952_p());
        buf.writeInt(powerMeta);
    }
}
