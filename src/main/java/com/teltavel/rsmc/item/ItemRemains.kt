package com.teltavel.rsmc.item

import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * Bones or ashes left by a creature: the tag keeps its size, the creature and an optional tint.
 */
class ItemRemains(props: Properties) : Item(props) {
    fun getItem(size: Double, type: EntityType<*>, color: Int? = null): ItemStack = stack.apply {
        val tag = m_41784_()
        tag.putDouble("size", size)
        tag.m_128359_("entity", type.registryName.toString())
        if (color != null) tag.m_128405_("color", color)
    }
}
