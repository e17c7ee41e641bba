package com.teltavel.rsmc.screen.tooltip

import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.network.chat.Component

/**
 * Lines built when the tooltip is shown, so they can follow state that changes.
 */
class Tooltip(private val getItems: () -> List<TooltipItem>) {
    /**
     * Wraps a fixed list in a lambda that returns the same list on every render.
     */
    constructor(items: List<TooltipItem>) : this({ items })

    /**
     * Draws these lines and then the additional ones at the mouse, in the given colours.
     */
    fun render(
        poses: PoseStack, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int,
        background: Int, borderStart: Int, borderEnd: Int, additional: List<TooltipItem>,
    ) {
        // getItems runs on every draw, so the lines always reflect current state. The additional
        // lines always come after them.
        RenderUtils.drawTooltip(
            poses, (getItems() + additional).map { it.text }, mouseX, mouseY, -1,
            screenWidth = screenWidth, screenHeight = screenHeight,
            backgroundColor = background, borderColorStart = borderStart, borderColorEnd = borderEnd,
        )
    }

    companion object {
        fun one(component: Component) = Tooltip(listOf(TooltipTextComponent(component)))
    }
}
