package com.teltavel.rsmc.screen.tooltip

import net.minecraft.network.chat.Component

/**
 * Lines built when the tooltip is shown, so they can follow state that changes.
 */
class Tooltip(private val getItems: () -> List<TooltipItem>) {
    constructor(items: List<TooltipItem>) : this({ items })

    companion object {
        fun one(component: Component) = Tooltip(listOf(TooltipTextComponent(component)))
    }
}
