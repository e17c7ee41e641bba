package com.teltavel.rsmc.library.kit

import net.minecraft.world.item.Item
import net.minecraftforge.registries.RegistryObject

/**
 * A bow or crossbow before and after stringing.
 */
class Bow(private val strungItem: RegistryObject<Item>, private val unstrungItem: RegistryObject<Item>) {
    /**
     * Both getters resolve their holder on every read, so they work only after registration.
     */
    val strung: Item get() = strungItem.get()
    val unstrung: Item get() = unstrungItem.get()
}
