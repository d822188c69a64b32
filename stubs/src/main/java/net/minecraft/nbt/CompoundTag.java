// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    /**
     * Holds only ints; Minecraft's holds any tag type.
     */
    private final Map<String, Integer> values = new LinkedHashMap<>();

    public int m_128451_(String key) {
        return values.getOrDefault(key, 0);
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.values.putAll(values);
        return copy;
    }
}
