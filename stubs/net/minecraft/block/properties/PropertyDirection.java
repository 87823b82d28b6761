// Stand-in for Minecraft 1.9: a facing property (all six or a subset, in EnumFacing order). Not the game's code.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import net.minecraft.util.EnumFacing;

public class PropertyDirection extends PropertyEnum<EnumFacing> {
	protected PropertyDirection(String name, Collection<EnumFacing> allowed) { super(name, EnumFacing.class, allowed); }

	public static PropertyDirection create(String name) { return create(name, Arrays.asList(EnumFacing.values())); }
	/** e.g. create("facing", EnumFacing.Plane.HORIZONTAL) gives N, S, W, E */
	public static PropertyDirection create(String name, Predicate<EnumFacing> filter) { return create(name, Collections2.filter(Arrays.asList(EnumFacing.values()), filter)); }
	public static PropertyDirection create(String name, Collection<EnumFacing> allowed) { return new PropertyDirection(name, allowed); }
}
