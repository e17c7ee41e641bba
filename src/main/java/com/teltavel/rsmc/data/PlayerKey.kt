package com.teltavel.rsmc.data

import java.io.File
import java.util.UUID
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.NbtIo

/**
 * A player's entry in the data store, saved as ./rsmc/data/<uuid>.dat.
 */
data class PlayerKey(val uuid: UUID) {
    /**
     * The path is relative to the working directory of the process.
     */
    private val file get() = File("./rsmc/data/$uuid.dat")

    /**
     * A player with no file starts with new data.
     */
    fun loadData(): RSMCData {
        val data = RSMCData()
        // Read errors are not caught here and reach the caller.
        if (file.exists()) data.readFromNBT(NbtIo.readCompressed(file))
        return data
    }

    fun saveData(tag: CompoundTag) {
        // Creates the folder on first save, since the write needs it to exist.
        file.parentFile.mkdirs()
        NbtIo.writeCompressed(tag, file)
    }
}
