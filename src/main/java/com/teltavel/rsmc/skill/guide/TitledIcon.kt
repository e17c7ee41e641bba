/*
 * Turns an item stack into a guide icon that draws through ItemStackGuideIcon and takes its title
 * from the stack.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.skill.guide.icon.GuideIcon
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack

/**
 * An item's icon titled with its name.
 */
class TitledIcon(val stack: ItemStack) : GuideIcon by ItemStackGuideIcon(stack) {
    /**
     * Computed on each read rather than stored.
     */
    val title: Component get() = stack.m_41786_()
}
