// Stand-in for Minecraft 1.9: an integer property over min..max. Not the game's code.
package net.minecraft.block.properties;

import java.util.Collection;
import com.google.common.collect.ContiguousSet;
import com.google.common.collect.DiscreteDomain;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Range;

public class PropertyInteger extends PropertyHelper<Integer> {
	private final ImmutableSet<Integer> values;

	protected PropertyInteger(String name, int min, int max) {
		super(name, Integer.class);
		if (min < 0 || max <= min) throw new IllegalArgumentException("Bad range " + min + ".." + max + " for " + name);
		values = ContiguousSet.create(Range.closed(min, max), DiscreteDomain.integers());
	}

	public static PropertyInteger func_177719_a(String name, int min, int max) { return new PropertyInteger(name, min, max); }
	public Collection<Integer> func_177700_c() { return values; }
	public String func_177702_a(Integer v) { return v.toString(); }
	@Override public int hashCode() { return 31 * super.hashCode() + values.hashCode(); }

	@Override public boolean equals(Object o) {
		return o instanceof PropertyInteger && super.equals(o) && values.equals(((PropertyInteger) o).values);
	}
}
