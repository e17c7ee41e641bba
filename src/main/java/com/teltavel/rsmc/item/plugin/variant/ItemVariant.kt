/*
 * Reads named stacks from plugin entries into ItemVariants, and writes a variant back as a single
 * stack definition.
 */
package com.teltavel.rsmc.item.plugin.variant

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import net.minecraft.world.item.ItemStack

/**
 * A named stack (an item with a count) that plugins can refer to.
 */
class ItemVariant(val stack: ItemStack) : PluginObject {
    override fun toDef() = Def(ItemStackDef(stack))

    class Def(val stack: ItemStackDef?) : PluginDef<ItemVariant> {
        override fun process(name: String, parent: ItemVariant?, manager: PluginManager) {
            // An entry with a missing or empty stack is skipped, so a variant made here never
            // holds an empty stack.
            ItemVariants[name] = ItemVariant(stack?.itemStack?.takeIf { !it.m_41619_() } ?: return)
        }
    }
}
