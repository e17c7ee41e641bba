package com.teltavel.rsmc.library.kit

import net.minecraft.world.item.Item
import net.minecraftforge.registries.RegistryObject

/**
 * The gathering tools of one material.
 */
class ToolSet(private vararg val tools: RegistryObject<out Item>) {
    /**
     * This resolves every tool on each read and returns a new array; it only works after
     * registration.
     */
    val items: Array<Item> get() = tools.map { it.get() }.toTypedArray()
}
