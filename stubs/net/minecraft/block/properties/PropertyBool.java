// Stand-in for Minecraft 1.9: a true/false property. Not the game's code.
package net.minecraft.block.properties;

import java.util.Collection;
import com.google.common.collect.ImmutableSet;

public class PropertyBool extends PropertyHelper<Boolean> {
	private final ImmutableSet<Boolean> values = ImmutableSet.of(true, false);

	protected PropertyBool(String name) { super(name, Boolean.class); }

	public static PropertyBool func_177716_a(String name) { return new PropertyBool(name); }
	public Collection<Boolean> func_177700_c() { return values; }
	public String func_177702_a(Boolean v) { return v.toString(); }
	@Override public boolean equals(Object o) { return o instanceof PropertyBool && super.equals(o); }
	@Override public int hashCode() { return 31 * super.hashCode() + values.hashCode(); }
}
