/*
 * Delegate that always writes its current value under key. read replaces the value with type.read
 * of that key, and the initial value serves until then.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.util.NBTType
import net.minecraft.nbt.CompoundTag
import kotlin.reflect.KProperty

class NonNullNbtProp<T>(key: String, type: NBTType<T>, value: T) : NbtProp<T>(key, type) {
    private var value: T = value

    override fun write(tag: CompoundTag) {
        type.write(tag, key, value)
    }

    override fun read(tag: CompoundTag) {
        value = type.read(tag, key)
    }

    operator fun getValue(thisRef: Any?, prop: KProperty<*>): T = value
    operator fun setValue(thisRef: Any?, prop: KProperty<*>, newValue: T) {
        value = newValue
    }
}
