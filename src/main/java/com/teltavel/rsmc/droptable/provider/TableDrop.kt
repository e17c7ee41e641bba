/*
 * Lets a DropListProvider act as a single DropProvider entry, handing nearly everything to that
 * provider. The provider supplies the title, the description lines and the definition, and it
 * receives clicks. Each roll builds a fresh DropPicker over the provider, so no picker state
 * carries from one roll to the next.
 */
package com.teltavel.rsmc.droptable.provider

import com.teltavel.rsmc.droptable.DropData
import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.guide.ScreenDropTableGuide
import com.teltavel.rsmc.droptable.picker.DropListProvider
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItem
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.Scaling
import com.mojang.blaze3d.vertex.PoseStack

data class TableDrop(private val tableProvider: DropListProvider) : DropProvider {
    override fun render(poses: PoseStack, screen: ScreenDropTableGuide, x: Int, y: Int) {
        // Uses the same position and fit as the other providers' labels, so the entries line up.
        RenderUtils.drawText(poses, x + 42, y + 5, tableProvider.getTitle(), scaling = Scaling.fit(120, 1.0f))
    }

    override fun onClick(button: Int, screen: ScreenDropTableGuide) {
        // The mouse button id is passed through unchanged.
        tableProvider.onClick(button, screen)
    }

    override fun getTooltips(data: List<TooltipItem>): List<Tooltip> {
        val mapped =
            (listOf(tableProvider.getTitle()) + tableProvider.getDescription()).map { TooltipTextComponent(it) }
        return listOf(Tooltip(mapped + data))
    }

    override fun getResult(context: DropTableContext, data: DropData): DropResult {
        // Passes 1.0 and the entry's min and max straight from DropData. No checks are made here,
        // for example that min is not above max.
        val picker = DropPicker(tableProvider, 1.0, data.min, data.max)
        return picker.getResult(context)
    }

    override fun toDef() = tableProvider.toDef()
}
