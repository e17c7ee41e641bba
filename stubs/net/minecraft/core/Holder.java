// Stand-in for Minecraft's Holder: only what this mod calls.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public interface Holder<T> {
    boolean is(TagKey<T> tag);
}
