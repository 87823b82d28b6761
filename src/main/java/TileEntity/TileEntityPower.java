package TileEntity;

import Blocks.BlockMixedWireHalf;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntityPower extends TileEntity
{
	private final boolean debug = false;
	private int powerMeta = 0;
	/*
	bits 0 - 11   - power values, 4 bits per colour (red, green, blue)
	bits 12 - 14  - colour present flags (red, green, blue)
	bit 15        - repeater lock
	*/
	private short presentAtStart = 0;
  
  	//marks the tile dirty and also syncs the block to the client
  	@Override
	public void func_70296_d() 
  	{
      super.func_70296_d();
      notifyBlockUpdate();
    }
  
  	private void notifyBlockUpdate() 
  	{
      // Passes the same state as old and new, so only a re-render and client sync happen; flag 3
      // both notifies neighbours and sends the change to clients.
      IBlockState state = func_145831_w().func_180495_p(this.field_174879_c);
      func_145831_w().func_184138_a(this.field_174879_c, state, state, 3);     
    }
  	
  	//Writing the data to NBT
  	@Override
	public void func_145841_b(NBTTagCompound compound)
	{
        // Keys "power" and "present" must match the reads in func_145839_a or saved worlds lose
        // the data.
        compound.func_74768_a("power", powerMeta);
		compound.func_74777_a("present", presentAtStart);
		super.func_145841_b(compound);
	}
 
    //Reading the data from NBT
    @Override
	public void func_145839_a(NBTTagCompound compound)
	{
        super.func_145839_a(compound);
        // A missing key reads as 0, so an older save loads with no colours present and no lock.
        powerMeta = compound.func_74762_e("power");
		presentAtStart = compound.func_74765_d("present");
    }
      
    public Packet func_145844_m() 
	{
    	NBTTagCompound tag = new NBTTagCompound();
		func_145841_b(tag);
        // powerMeta is also passed as the packet's type field; the client reads the data from tag,
        // not from that number.
        return new SPacketUpdateTileEntity(this.field_174879_c, powerMeta, tag);
    }
      
    //handle packet received by client
    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) 
	{
        super.onDataPacket(net, pkt);
        // Loads the same NBT that func_145841_b wrote on the server.
        func_145839_a(pkt.func_148857_g());
        //notifyBlockUpdate is used to trigger a client rebuild so the block is rendered with the new data
        notifyBlockUpdate();
    }
          
    //return the NBTTag that will be sent to the client, holding the same data as the update packet
    public NBTTagCompound getUpdateTag() 
	{
        NBTTagCompound nbtTagCompound = new NBTTagCompound();
        func_145841_b(nbtTagCompound);
        return nbtTagCompound;
    }
  
  	//returns TileEntity's power value
  	public int getPower()
	{
		return powerMeta;
	}
	
	//sets TileEntity's power value
	public void setPower(int power)
	{
		powerMeta = power;
		this.func_70296_d();
	}
	
	//sets the TileEntity's power values without affecting the flag bits
  	public void setPowerToTile(int powertile)
	{

		// Keeps bits 12-15 (present flags and repeater lock) and takes only the low 12 bits of the
		// argument, e.g. powerMeta 0x9ABC with powertile 0x123 gives 0x9123.
		powerMeta = (powerMeta & 0xF000) | (powertile & 0xFFF);
		this.func_70296_d();
	}
  	
	//returns the TileEntity's power values, with the colours that are not present set to 0
	public int getPowerFromTile()
	{
		int power = powerMeta;
		// Each colour whose present flag is clear has its 4-bit field cleared; the 0x7FFF-style
		// masks also clear the repeater lock, which the final 0x0FFF mask drops anyway.
		if((powerMeta & 0x00001000) == 0)//red
		{
			power = power & 0xFFFF7FF0;
		}
		if((powerMeta & 0x00002000) == 0)//green
		{
			power = power & 0xFFFF7F0F;
		}
		if((powerMeta & 0x00004000) == 0)//blue
		{
			power = power & 0xFFFF70FF;
		}
		// Only the three power nibbles are returned, e.g. 0x3ABC with blue absent gives 0x0BC.
		return power & 0x0FFF;
	}
  	
	public void setRedPowerToTile(int power_red)
	{
		// The argument is not masked, so a value above 15 spills into the green field; callers
		// must pass 0-15. No markDirty here, so the change is not saved or synced until another
		// call marks the tile.
		powerMeta = (powerMeta & 0xFFF0) | power_red;
	}
	
	public void setGreenPowerToTile(int power_green)
	{
		// Shifted into bits 4-7; a value above 15 spills into the blue field.
		powerMeta = (powerMeta & 0xFF0F) | (power_green << 4);
	}
	
	public void setBluePowerToTile(int power_blue)
	{
		// Shifted into bits 8-11; a value above 15 spills into the present flags.
		powerMeta = (powerMeta & 0xF0FF) | (power_blue << 8);
	}
	
	//Sets the colour present flags;

	public void setRedPresentToTile()
	{
		powerMeta = powerMeta | 0x00001000;
	}
	
	public void setGreenPresentToTile()
	{
		powerMeta = powerMeta | 0x00002000;
	}
	
	public void setBluePresentToTile()
	{
		powerMeta = powerMeta | 0x00004000;
	}
	
	public void setPresentToTile(int present)
	{
		// Only ORs flags in, so a flag already set is never cleared by this call; present is
		// expected in 0-7.
		powerMeta = powerMeta | (present << 12);
	}
	
	//Reads the colour powers, 0 when the colour is not present;
	
	public int getRedPowerFromTile()
	{
		if(getRedPresentFromTile())
		{
			return powerMeta & 0x0000000F;
		}
		else
		{
			return 0;
		}
	}
	
	public int getGreenPowerFromTile()
	{
		if(getGreenPresentFromTile())
		{
			return (powerMeta & 0x000000F0) >> 4;
		}
		else
		{
			return 0;
		}
	} 
	
	public int getBluePowerFromTile()
	{
		if(getBluePresentFromTile())
		{
			return (powerMeta & 0x00000F00) >> 8;
		}
		else
		{
			return 0;
		}
	}
	
	public boolean getRedPresentFromTile()
	{
		// powerMeta never exceeds 16 bits through these setters, so the sign bit is never hit and
		// > 0 means the bit is set.
		return (powerMeta & 0x00001000) > 0;
	}
	
	public boolean getGreenPresentFromTile()
	{
		return (powerMeta & 0x00002000) > 0;
	}
	
	public boolean getBluePresentFromTile()
	{
		return (powerMeta & 0x00004000) > 0;
	}
	
	public int getPresentFromTile()
	{
		// Returns the three present flags as 0-7, red in bit 0, green in bit 1, blue in bit 2.
		return ((powerMeta & 0x00007000) >> 12);
	}
	
	//Locks the repeater
	public void setRepeaterLock(boolean lock)
	{
		if(lock)
		{
			powerMeta = powerMeta | 0x00008000;
		}
		else
		{
			// Clears only bit 15, leaving power values and present flags unchanged.
			powerMeta = powerMeta & 0xFFFF7FFF;
		}
		this.func_70296_d();
	}
    
	/**
	 * presentAtStart is a separate field from powerMeta, using bits 0-2 for red, green and blue.
	 */
	public void setPresentAtStart(short present)
	{
        presentAtStart = present;
	}
	
	public boolean getRedPresentAtStart()
	{
		return (presentAtStart & 0x0001) > 0;
	}
    
    public boolean getGreenPresentAtStart()
	{
		return (presentAtStart & 0x0002) > 0;
	}
    
    public boolean getBluePresentAtStart()
	{
		return (presentAtStart & 0x0004) > 0;
	}
  
  
  public int getPresentAtStart()
	{
		return presentAtStart & 0x0007;
	}

	//Swaps the repeater lock
	public void swapRepeaterLock()
	{
		// Toggles bit 15 without markDirty, so the change is not saved or synced by this call.
		if((powerMeta & 0x00008000) == 0)
		{
			powerMeta = powerMeta | 0x00008000;
		}
		else
		{
			powerMeta = powerMeta & 0xFFFF7FFF;
		}
	}
	
	//Checks the repeater lock
	public boolean getRepeaterLock()
	{
		return (powerMeta & 0x00008000) > 0;
	}
  
  
  public void setMarkDirty() 
  {
      this.func_70296_d();
  }
  
  /**
   * Determines if this tile entity should be re-created when the block state changes.
   * The tile entity is kept when the new block is a mixed wire half, otherwise only when the block stays the same.
   *  
   * @param world The world
   * @param pos Block's position in world
   * @param oldState The old state of the block
   * @param newState The new state of the block
   * @return True to remove the old tile entity, false to keep it.
   */
  public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState)
  {
      // Checked first so a change into a mixed wire half keeps this tile even when the block type
      // differs.
      if(newState.func_177230_c() instanceof BlockMixedWireHalf) return false;
      return oldState.func_177230_c() != newState.func_177230_c();
  }
}
