// Stand-in for Minecraft 1.9: block rotation about the vertical axis. Not the game's code.
package net.minecraft.util;

public enum Rotation {
	NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

	/** rotate: UP and DOWN are unchanged. */
	public EnumFacing func_185831_a(EnumFacing f) {
		if (f.func_176740_k() == EnumFacing.Axis.Y) return f;
		switch (this) {
			case CLOCKWISE_90: return f.func_176746_e();
			case CLOCKWISE_180: return f.func_176734_d();
			case COUNTERCLOCKWISE_90: return f.func_176735_f();
			default: return f;
		}
	}
}
