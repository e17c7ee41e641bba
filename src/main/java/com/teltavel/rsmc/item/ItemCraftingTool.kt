package com.teltavel.rsmc.item

import net.minecraft.world.item.ItemStack
import java.util.Random

/**
 * A tool that a recipe uses (the knife, the moulds): each craft takes one durability, and it
 * breaks when worn out.
 */
class ItemCraftingTool(props: Properties) : ItemCombinable(props.durability(100)), SpecialContainerItem {
    override fun useContainerItem(stack: ItemStack) {
        // The stack shrinks by one only when this point of damage breaks it.
        if (stack.m_41629_(1, random, null)) stack.m_41774_(1)
    }

    companion object {
        private val random = Random()
    }
}
