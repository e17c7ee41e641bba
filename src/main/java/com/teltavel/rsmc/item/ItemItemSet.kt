package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.plugin.sets.ItemSet
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * A packed item set; the tag's "setName" names the set it unpacks into.
 */
class ItemItemSet(props: Properties) : Item(props) {
    /**
     * The set's name is what ItemSets is keyed by.
     */
    fun getItemSet(set: ItemSet): ItemStack = stack.apply { m_41784_().m_128359_("setName", set.name) }
}
