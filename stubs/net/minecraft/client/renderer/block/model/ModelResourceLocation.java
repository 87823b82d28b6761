// Stand-in for Minecraft 1.9: a model id "domain:path#variant". Not the game's code.
package net.minecraft.client.renderer.block.model;

import java.util.Locale;
import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
	private final String variant;

	public ModelResourceLocation(ResourceLocation location, String variant) {
		super(location.func_110624_b(), location.func_110623_a());
		this.variant = variant.toLowerCase(Locale.ROOT);
	}

	/** getVariant */
	@Override public String toString() { return super.toString() + "#" + variant; }
	@Override public int hashCode() { return 31 * super.hashCode() + variant.hashCode(); }
	@Override public boolean equals(Object o) { return super.equals(o) && variant.equals(((ModelResourceLocation) o).variant); }
}
