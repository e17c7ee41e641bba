package com.teltavel.rsmc.util

import net.minecraft.nbt.CompoundTag

/**
 * How one type of value is written to and read from a tag under a key.
 */
class NBTType<T>(private val write: (CompoundTag, String, T) -> Unit, private val read: (CompoundTag, String) -> T) {
    /**
     * Writes and reads go straight to the two functions given to the constructor.
     */
    fun write(tag: CompoundTag, key: String, value: T) = write.invoke(tag, key, value)

    fun read(tag: CompoundTag, key: String): T = read.invoke(tag, key)

    /**
     * Null when the tag has nothing under [key].
     */
    fun getOrNull(tag: CompoundTag, key: String): T? = if (tag.contains(key)) read(tag, key) else null
}
