/*
 * Delegate for a value that may be null. write leaves the key out of the tag when the value is
 * null, and read replaces the value with type.getOrNull of the key.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.util.NBTType
import net.minecraft.nbt.CompoundTag
import kotlin.reflect.KProperty

class NullableNbtProp<T>(key: String, type: NBTType<T>, value: T?) : NbtProp<T>(key, type) {
    private var value: T? = value

    override fun write(tag: CompoundTag) {
        // The local copy lets the compiler smart-cast the mutable property to non-null.
        val value = value
        if (value != null) {
            type.write(tag, key, value)
        }
    }

    override fun read(tag: CompoundTag) {
        value = type.getOrNull(tag, key)
    }

    operator fun getValue(thisRef: Any?, prop: KProperty<*>): T? = value
    operator fun setValue(thisRef: Any?, prop: KProperty<*>, newValue: T?) {
        value = newValue
    }
}
