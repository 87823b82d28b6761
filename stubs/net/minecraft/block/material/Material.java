// Stand-in for Minecraft 1.9: block materials (solid, opaque, replaceable, map colour). Not the game's code.
package net.minecraft.block.material;

public class Material {
	/** AIR, ROCK, WOOD, IRON, GLASS, CIRCUITS */
	public static final Material field_151579_a = new Material(false, false, true, MapColor.AIR),
			field_151576_e = new Material(true, true, false, MapColor.STONE),
			field_151575_d = new Material(true, true, false, MapColor.WOOD),
			field_151573_f = new Material(true, true, false, MapColor.IRON),
			field_151592_s = new Material(true, false, false, MapColor.AIR),
			field_151594_q = new Material(false, false, false, MapColor.AIR);

	private final boolean solid, opaque, replaceable;
	public final MapColor mapColor;

	public Material(boolean solid, boolean opaque, boolean replaceable, MapColor color) {
		this.solid = solid; this.opaque = opaque; this.replaceable = replaceable; mapColor = color;
	}

	/** Blocks movement (has a collision box). */
	public boolean isSolid() { return solid; }
	/** Solid and not see-through. */
	public boolean isOpaque() { return opaque; }
	/** Another block may be placed in its space. */
	public boolean isReplaceable() { return replaceable; }
}
