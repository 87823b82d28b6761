// Stand-in for Minecraft 1.9: a named-value compound (in memory only). Not the game's code.
package net.minecraft.nbt;

import java.util.Map;
import com.google.common.collect.Maps;

public class NBTTagCompound {
	private final Map<String, Object> map = Maps.newHashMap();

	public void func_74768_a(String key, int v) { map.put(key, v); }
	public void func_74777_a(String key, short v) { map.put(key, v); }
	public void func_74778_a(String key, String v) { map.put(key, v); }
	/** getInteger: 0 if missing */
	public int func_74762_e(String key) { Object v = map.get(key); return v instanceof Number ? ((Number) v).intValue() : 0; }
	/** getShort: 0 if missing */
	public short func_74765_d(String key) { Object v = map.get(key); return v instanceof Number ? ((Number) v).shortValue() : 0; }
	/** getString: "" if missing */
	public String func_74779_i(String key) { Object v = map.get(key); return v instanceof String ? (String) v : ""; }

	/**
	 * Java map form key=value; the game prints key:value.
	 */
	@Override public String toString() { return map.toString(); }
}
