// Stand-in for Minecraft 1.9: the six directions (order D,U,N,S,W,E). Not the game's code.
package net.minecraft.util;

import java.util.Iterator;
import java.util.Locale;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;

public enum EnumFacing implements IStringSerializable {
	DOWN(1, -1, 0, -1, 0), UP(0, -1, 0, 1, 0), NORTH(3, 2, 0, 0, -1), SOUTH(2, 0, 0, 0, 1), WEST(5, 1, -1, 0, 0), EAST(4, 3, 1, 0, 0);

	private static final EnumFacing[] ALL = values();
	private static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};
	private final int opposite, horizontalIndex, x, y, z;

	EnumFacing(int opposite, int horizontalIndex, int x, int y, int z) {
		this.opposite = opposite; this.horizontalIndex = horizontalIndex; this.x = x; this.y = y; this.z = z;
	}

	public int func_176745_a() { return ordinal(); }
	public int func_176736_b() { return horizontalIndex; }
	public static EnumFacing func_82600_a(int i) { return ALL[Math.abs(i % 6)]; }
	public static EnumFacing func_176731_b(int i) { return HORIZONTALS[Math.abs(i % 4)]; }
	public EnumFacing func_176734_d() { return ALL[opposite]; }

	/** rotateY: N to E to S to W. */
	public EnumFacing func_176746_e() { return turn(1); }
	/** rotateYCCW: N to W to S to E. */
	public EnumFacing func_176735_f() { return turn(3); }

	private EnumFacing turn(int steps) {
		if (horizontalIndex < 0) throw new IllegalStateException("Cannot rotate " + this + " around Y");
		return HORIZONTALS[(horizontalIndex + steps) % 4];
	}

	public Axis func_176740_k() { return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z; }
	public int func_82601_c() { return x; }
	public int func_96559_d() { return y; }
	public int func_82599_e() { return z; }
	public String func_176610_l() { return name().toLowerCase(Locale.ROOT); }

	public enum Axis {
		X, Y, Z;
		public boolean func_176722_c() { return this != Y; }
	}

	public enum Plane implements Predicate<EnumFacing>, Iterable<EnumFacing> {
		HORIZONTAL, VERTICAL;
		public EnumFacing[] facings() { return this == HORIZONTAL ? new EnumFacing[] {NORTH, EAST, SOUTH, WEST} : new EnumFacing[] {UP, DOWN}; }
		public boolean apply(EnumFacing f) { return f != null && f.func_176740_k().func_176722_c() == (this == HORIZONTAL); }
		public Iterator<EnumFacing> iterator() { return Iterators.forArray(facings()); }
	}
}
