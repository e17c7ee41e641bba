/*
 * Builds property delegates and keeps each one it creates, so a single write or read call saves or
 * loads all of them. A field declared through get or getNullable is persisted with no further
 * wiring.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.util.NBTType
import net.minecraft.nbt.CompoundTag

class NbtProperties {
    private val props = mutableListOf<NbtProp<*>>()

    /**
     * Every call adds a new entry. Two props with one key both write that key, and the one
     * registered later wins.
     */
    operator fun <T> get(key: String, value: T, type: NBTType<T>) = NonNullNbtProp(key, type, value).also(props::add)
    operator fun <T> get(
        key: String,
        value: T,
        write: (CompoundTag, String, T) -> Unit,
        read: (CompoundTag, String) -> T,
    ) = get(key, value, NBTType(write, read))

    fun <T> getNullable(key: String, value: T?, type: NBTType<T>) =
        NullableNbtProp(key, type, value).also(props::add)

    fun <T> getNullable(
        key: String,
        value: T,
        write: (CompoundTag, String, T) -> Unit,
        read: (CompoundTag, String) -> T,
    ) = getNullable(key, value, NBTType(write, read))

    /**
     * Props are written, and read, in registration order.
     */
    fun write(tag: CompoundTag) {
        props.forEach { it.write(tag) }
    }

    fun read(tag: CompoundTag) {
        props.forEach { it.read(tag) }
    }
}
