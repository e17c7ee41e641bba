// Stand-in for Minecraft's CompoundTag: only what this mod calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    /**
     * Keeps keys in insertion order, whereas Minecraft's CompoundTag stores them in a HashMap with
     * no set order.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override public byte getId() { return TAG_COMPOUND; }
    public Set<String> getAllKeys() { return tags.keySet(); }
    public int size() { return tags.size(); }
    public boolean isEmpty() { return tags.isEmpty(); }
    /**
     * Accepts a null value, which Minecraft's CompoundTag rejects with an exception.
     */
    public Tag put(String key, Tag value) { return tags.put(key, value); }
    public Tag get(String key) { return tags.get(key); }
    public byte getTagType(String key) { Tag t = tags.get(key); return t == null ? TAG_END : t.getId(); }
    public boolean contains(String key) { return tags.containsKey(key); }
    public boolean contains(String key, int type) {
        byte t = getTagType(key);
        return t == type || (type == TAG_ANY_NUMERIC && tags.get(key) instanceof NumericTag);
    }
    public void remove(String key) { tags.remove(key); }
    public void m_128473_(String key) { remove(key); }

    private NumericTag num(String key) { return tags.get(key) instanceof NumericTag n ? n : null; }
    public void putByte(String k, byte v) { put(k, ByteTag.valueOf(v)); }
    public void putBoolean(String k, boolean v) { putByte(k, (byte) (v ? 1 : 0)); }
    public void putInt(String k, int v) { put(k, IntTag.valueOf(v)); }
    public void putLong(String k, long v) { put(k, LongTag.valueOf(v)); }
    public void putDouble(String k, double v) { put(k, DoubleTag.valueOf(v)); }
    public void putString(String k, String v) { put(k, StringTag.valueOf(v)); }
    public void putIntArray(String k, int[] v) { put(k, new IntArrayTag(v)); }
    public byte getByte(String k) { NumericTag n = num(k); return n == null ? 0 : n.getAsByte(); }
    public boolean getBoolean(String k) { return getByte(k) != 0; }
    public int getInt(String k) { NumericTag n = num(k); return n == null ? 0 : n.getAsInt(); }
    public long getLong(String k) { NumericTag n = num(k); return n == null ? 0L : n.getAsLong(); }
    public double getDouble(String k) { NumericTag n = num(k); return n == null ? 0.0 : n.getAsDouble(); }
    public String getString(String k) { return tags.get(k) instanceof StringTag s ? s.getAsString() : ""; }
    /** The live child when present; otherwise a new detached tag (as the host does). */
    public CompoundTag getCompound(String k) { return tags.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag getList(String k, int type) {
        if (tags.get(k) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type)) return l;
        return new ListTag();
    }

    public void m_128405_(String k, int v) { putInt(k, v); }
    public int m_128451_(String k) { return getInt(k); }
    public void m_128347_(String k, double v) { putDouble(k, v); }
    public double m_128459_(String k) { return getDouble(k); }
    public void m_128359_(String k, String v) { putString(k, v); }
    public String m_128461_(String k) { return getString(k); }

    @Override public CompoundTag copy() { CompoundTag c = new CompoundTag(); tags.forEach((k, v) -> c.tags.put(k, v.copy())); return c; }
    public CompoundTag m_6426_() { return copy(); }
    public CompoundTag merge(CompoundTag other) {
        other.tags.forEach((k, v) -> {
            if (v instanceof CompoundTag oc && tags.get(k) instanceof CompoundTag mine) mine.merge(oc); else tags.put(k, v.copy());
        });
        return this;
    }
    @Override public boolean equals(Object o) { return this == o || (o instanceof CompoundTag c && c.tags.equals(tags)); }
    @Override public int hashCode() { return tags.hashCode(); }
    /**
     * Prints the map's own form, such as {a=1}, not Minecraft's SNBT form, such as {a:1}.
     */
    @Override public String toString() { return tags.toString(); }
}
