package com.teltavel.rsmc.item

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * A potion of a number of doses. What it does is kept in its tag: either the liquid, herb and
 * ingredient it was mixed from, or a ready effect with its colour and potencies.
 */
class ItemPotion(props: Properties, val doses: Int) : ItemCombinable(props) {

    /**
     * Only the items' registry names are kept; the counts and tags of the given stacks are not
     * stored.
     */
    fun makePotion(liquid: ItemStack, herb: ItemStack, ingredient: ItemStack): ItemStack = stack.apply {
        val tag = m_41784_()
        tag.m_128359_("liquid", liquid.m_41720_().registryName.toString())
        tag.m_128359_("herb", herb.m_41720_().registryName.toString())
        tag.m_128359_("ingredient", ingredient.m_41720_().registryName.toString())
    }

    fun makePotion(liquid: Item, herb: Item, ingredient: Item) = makePotion(liquid.stack, herb.stack, ingredient.stack)

    /**
     * A ready effect: the colour and static potency are stored as ints, the dynamic potency as a
     * double.
     */
    fun makePotion(effect: String, color: Int, staticPotency: Int, dynamicPotency: Double): ItemStack = stack.apply {
        val tag = m_41784_()
        tag.m_128359_("effect", effect)
        tag.m_128405_("color", color)
        tag.m_128405_("staticPotency", staticPotency)
        tag.putDouble("dynamicPotency", dynamicPotency)
    }
}
