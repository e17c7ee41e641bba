package com.teltavel.rsmc.screen.tooltip

import net.minecraft.network.chat.FormattedText

/**
 * One line of a tooltip.
 */
interface TooltipItem {
    /**
     * Read each time the tooltip is drawn.
     */
    val text: FormattedText
}
