// Stand-in for Minecraft 1.9: base of the properties; equal by value class and name. Not the game's code.
package net.minecraft.block.properties;

public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
	private final Class<T> valueClass;
	private final String name;

	protected PropertyHelper(String name, Class<T> valueClass) {
		checkName(name);
		this.valueClass = valueClass;
		this.name = name;
	}

	static String checkName(String n) {
		if (n == null || !n.matches("[a-z0-9_]+")) throw new IllegalArgumentException("Invalid property or value name: " + n);
		return n;
	}

	public String func_177701_a() { return name; }
	public Class<T> func_177699_b() { return valueClass; }
	@Override public String toString() { return name + "=" + func_177700_c(); }
	@Override public int hashCode() { return 31 * valueClass.hashCode() + name.hashCode(); }

	@Override public boolean equals(Object o) {
		return o instanceof PropertyHelper && valueClass.equals(((PropertyHelper<?>) o).valueClass) && name.equals(((PropertyHelper<?>) o).name);
	}
}
