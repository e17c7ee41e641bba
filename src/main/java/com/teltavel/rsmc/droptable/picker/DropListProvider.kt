package com.teltavel.rsmc.droptable.picker

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.guide.ScreenDropTableGuide
import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent

/**
 * Used by the drop picker menu
 */
interface DropListProvider {
    /**
     * A null result means no drop list could be produced.
     */
    fun getDrops(context: DropTableContext): List<WeightedObject<Drop>>?

    fun toDef(): Any? = null

    /**
     * Called when UI element is clicked in the drop table guide menu
     */
    fun onClick(button: Int, screen: ScreenDropTableGuide) {}

    /**
     * Defaults give an empty title, no description and a click that does nothing.
     */
    fun getTitle(): Component = TextComponent("")

    fun getDescription(): List<Component> = listOf()
}
