/*
 * Holds a container and a progress counter, judges completion against the requiredProgress a
 * subclass supplies, and saves both to a tag. write and read handle the container, then progress,
 * then the subclass hooks, always in that same order.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.inventory.read
import com.teltavel.rsmc.container.inventory.write
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.Container
import net.minecraft.world.SimpleContainer

abstract class MultiInventoryData(size: Int) {
    val container: Container = SimpleContainer(size)
    var progress: Int = 0

    abstract val requiredProgress: Float

    /**
     * Progress 30 against a requirement of 60 gives 0.5. A requirement of zero or less gives 0, so
     * complete never holds.
     */
    val progressPercent: Float
        get() = requiredProgress.let {
            if (it > 0f) {
                progress / it
            } else {
                0f
            }
        }

    val complete: Boolean
        get() = progressPercent >= 1f

    fun resetProgress() {
        progress = 0
    }

    open fun writeAdditional(nbt: CompoundTag) {
    }

    open fun readAdditional(nbt: CompoundTag) {
    }

    fun write(nbt: CompoundTag) {
        container.write(nbt)
        nbt.m_128405_(KEY_PROGRESS, progress)
        writeAdditional(nbt)
    }

    fun read(nbt: CompoundTag) {
        container.read(nbt)
        progress = nbt.m_128451_(KEY_PROGRESS)
        readAdditional(nbt)
    }

    companion object {
        private const val KEY_PROGRESS = "progress"
    }
}
