// Stand-in for Minecraft 1.9: an enum property; value names come from IStringSerializable. Not the game's code.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import net.minecraft.util.IStringSerializable;

public class PropertyEnum<T extends Enum<T> & IStringSerializable> extends PropertyHelper<T> {
	private final ImmutableSet<T> values;
	private final Map<String, T> names = Maps.newHashMap();

	protected PropertyEnum(String name, Class<T> valueClass, Collection<T> allowed) {
		super(name, valueClass);
		values = ImmutableSet.copyOf(allowed);
		if (values.isEmpty()) throw new IllegalArgumentException("No values for " + name);
		for (T v : values) {
			if (names.put(checkName(v.func_176610_l()), v) != null) throw new IllegalArgumentException("Duplicate value name " + v.func_176610_l() + " in " + name);
		}
	}

	/** create, with every constant */
	public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177709_a(String name, Class<T> c) {
		return create(name, c, Arrays.asList(c.getEnumConstants()));
	}

	/** create, with the given constants */
	public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> create(String name, Class<T> c, Collection<T> allowed) {
		return new PropertyEnum<T>(name, c, allowed);
	}

	public Collection<T> func_177700_c() { return values; }
	public String func_177702_a(T v) { return v.func_176610_l(); }
	@Override public int hashCode() { return 31 * super.hashCode() + values.hashCode(); }

	@Override public boolean equals(Object o) {
		return o instanceof PropertyEnum && super.equals(o) && values.equals(((PropertyEnum<?>) o).values) && names.equals(((PropertyEnum<?>) o).names);
	}
}
