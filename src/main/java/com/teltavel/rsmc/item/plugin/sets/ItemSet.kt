/*
 * Reads plugin set entries into ItemSets by name, and writes a set back as its list of stack
 * definitions.
 */
package com.teltavel.rsmc.item.plugin.sets

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import net.minecraft.world.item.ItemStack

/**
 * Items packed together into one set item.
 */
class ItemSet(val name: String, val items: Array<ItemStack>) : PluginObject {
    override fun toDef() = Def(items.map(::ItemStackDef))

    class Def(val items: List<ItemStackDef>?) : PluginDef<ItemSet> {
        override fun process(name: String, parent: ItemSet?, manager: PluginManager) {
            // Empty stacks are dropped, and an entry with no item list is skipped.
            val items = items?.map { it.itemStack }?.filter { !it.m_41619_() } ?: return
            // A set left with no items is not registered, so an entry made only of empty stacks
            // adds nothing.
            if (items.isNotEmpty()) ItemSets[name] = ItemSet(name, items.toTypedArray())
        }
    }
}
