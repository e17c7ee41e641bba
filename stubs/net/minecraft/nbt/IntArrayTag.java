// Stand-in for Minecraft's IntArrayTag: only what this mod calls.
package net.minecraft.nbt;

import java.util.Arrays;

public class IntArrayTag implements Tag {
    private final int[] data;
    public IntArrayTag(int[] data) { this.data = data; }
    @Override public byte getId() { return TAG_INT_ARRAY; }
    @Override public Tag copy() { return new IntArrayTag(data.clone()); }
    @Override public boolean equals(Object o) { return o instanceof IntArrayTag b && Arrays.equals(b.data, data); }
    @Override public int hashCode() { return Arrays.hashCode(data); }
    /**
     * Prints [1, 2], not Minecraft's SNBT form [I;1,2].
     */
    @Override public String toString() { return Arrays.toString(data); }
}
