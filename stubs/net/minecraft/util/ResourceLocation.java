// Stand-in for Minecraft 1.9: a "domain:path" id, lowercase. Not the game's code.
package net.minecraft.util;

import java.util.Locale;

public class ResourceLocation {
	protected final String domain, path;

	public ResourceLocation(String domain, String path) {
		this.domain = (domain == null || domain.isEmpty() ? "minecraft" : domain).toLowerCase(Locale.ROOT);
		this.path = path.toLowerCase(Locale.ROOT);
	}

	/** "domain:path", or "path" for the minecraft domain. */
	public ResourceLocation(String id) {
		this(id.contains(":") ? id.substring(0, id.indexOf(':')) : null, id.substring(id.indexOf(':') + 1));
	}

	public String func_110624_b() { return domain; }
	public String func_110623_a() { return path; }
	@Override public String toString() { return domain + ":" + path; }
	@Override public int hashCode() { return 31 * domain.hashCode() + path.hashCode(); }

	/**
	 * A subclass never equals a plain ResourceLocation here, because the classes must match;
	 * Minecraft tests instanceof, so equal domain and path suffice.
	 */
	@Override public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && domain.equals(((ResourceLocation) o).domain) && path.equals(((ResourceLocation) o).path);
	}
}
