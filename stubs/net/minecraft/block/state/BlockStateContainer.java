// Stand-in for Minecraft 1.9: every state of one block, made once so that == compares states. Not the game's code.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockStateContainer {
	private final Block block;
	private final ImmutableList<IProperty<?>> properties;
	private final Map<List<Comparable<?>>, State> byValues = Maps.newHashMap();
	private final ImmutableList<IBlockState> states;

	public BlockStateContainer(Block block, IProperty<?>... props) {
		this.block = block;
		// Properties keep the order given here; the game's container sorts them by name, so its
		// states come in another order and toString lists the values by name.
		this.properties = ImmutableList.copyOf(props);
		for (int i = 0; i < props.length; i++)
			for (int j = 0; j < i; j++)
				if (props[i].func_177701_a().equals(props[j].func_177701_a())) throw new IllegalArgumentException("Duplicate property " + props[i].func_177701_a());
		List<List<Comparable<?>>> combos = Lists.newArrayList();
		combos.add(new ArrayList<Comparable<?>>());
		for (IProperty<?> p : props) {
			List<List<Comparable<?>>> next = Lists.newArrayList();
			for (List<Comparable<?>> c : combos)
				for (Comparable<?> v : p.func_177700_c()) { List<Comparable<?>> n = new ArrayList<Comparable<?>>(c); n.add(v); next.add(n); }
			combos = next;
		}
		ImmutableList.Builder<IBlockState> all = ImmutableList.builder();
		for (List<Comparable<?>> c : combos) {
			State s = new State(c);
			byValues.put(c, s);
			all.add(s);
		}
		states = all.build();
	}

	/** getBaseState: the first value of every property */
	public IBlockState func_177621_b() { return states.get(0); }

	private class State implements IBlockState {
		private final List<Comparable<?>> values;
		private final ImmutableMap<IProperty<?>, Comparable<?>> map;

		State(List<Comparable<?>> values) {
			this.values = values;
			ImmutableMap.Builder<IProperty<?>, Comparable<?>> b = ImmutableMap.builder();
			for (int i = 0; i < values.size(); i++) b.put(properties.get(i), values.get(i));
			map = b.build();
		}

		private int indexOf(IProperty<?> p) {
			int i = properties.indexOf(p);
			if (i < 0) throw new IllegalArgumentException("Cannot use property " + p + " as it does not exist in " + this);
			return i;
		}

		public Block func_177230_c() { return block; }
		public ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b() { return map; }
		public Collection<IProperty<?>> func_177227_a() { return properties; }

		public <T extends Comparable<T>> T func_177229_b(IProperty<T> p) {
			return p.func_177699_b().cast(values.get(indexOf(p)));
		}

		public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> p, V value) {
			int i = indexOf(p);
			if (!properties.get(i).func_177700_c().contains(value)) throw new IllegalArgumentException("Cannot set property " + p + " to " + value + " on " + this);
			if (value.equals(values.get(i))) return this;
			List<Comparable<?>> key = new ArrayList<Comparable<?>>(values);
			key.set(i, value);
			return byValues.get(key);
		}

		public <T extends Comparable<T>> IBlockState func_177231_a(IProperty<T> p) {
			List<?> allowed = ImmutableList.copyOf(properties.get(indexOf(p)).func_177700_c());
			return func_177226_a(p, p.func_177699_b().cast(allowed.get((allowed.indexOf(func_177229_b(p)) + 1) % allowed.size())));
		}

		public IBlockState func_185899_b(IBlockAccess world, BlockPos pos) { return block.func_176221_a(this, world, pos); }
		public int func_185911_a(IBlockAccess world, BlockPos pos, EnumFacing side) { return block.func_180656_a(this, world, pos, side); }
		public int func_185893_b(IBlockAccess world, BlockPos pos, EnumFacing side) { return block.func_176211_b(this, world, pos, side); }
		public boolean func_185897_m() { return block.func_149744_f(this); }
		public boolean func_185896_q() { return block.func_185481_k(this); }
		public boolean func_185914_p() { return block.func_149662_c(this); }
		public boolean func_185915_l() { return block.func_149721_r(this); }
		public boolean func_185912_n() { return block.func_149740_M(this); }
		public Material func_185904_a() { return block.func_149688_o(this); }
		public IBlockState func_185907_a(Rotation rot) { return block.func_185499_a(this, rot); }
		public IBlockState func_185902_a(Mirror mirror) { return block.func_185471_a(this, mirror); }

		@Override public String toString() {
			StringBuilder sb = new StringBuilder(String.valueOf(block.getRegistryName()));
			for (int i = 0; i < values.size(); i++) sb.append(i == 0 ? "[" : ",").append(properties.get(i).func_177701_a()).append('=').append(valueName(properties.get(i), values.get(i)));
			return values.isEmpty() ? sb.toString() : sb.append(']').toString();
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static String valueName(IProperty p, Comparable v) { return p.func_177702_a(v); }
}
