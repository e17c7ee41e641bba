/*
 * Groups several Drop entries into one provider that yields them together. The guide shows a fixed
 * translated title, and the tooltips are gathered from each entry's provider. On a roll, entries
 * that fail isValid for the context are removed. Each remaining entry then rolls once per count
 * from DropData, and all the results are merged.
 */
package com.teltavel.rsmc.droptable.provider

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropData
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.guide.ScreenDropTableGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItem
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.Scaling
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.network.chat.TranslatableComponent

data class ItemsDrop(val items: Collection<Drop>) : DropProvider {
    private val title = TranslatableComponent("drop.items")

    override fun getTooltips(data: List<TooltipItem>): List<Tooltip> = items.flatMap { it.provider.getTooltips(data) }

    override fun render(poses: PoseStack, screen: ScreenDropTableGuide, x: Int, y: Int) =
        RenderUtils.drawText(poses, x + 42, y + 5, title, scaling = Scaling.fit(120, 1f))

    override fun getResult(context: DropTableContext, data: DropData): DropResult {
        // Validity is checked once, before repetition, so every repeat uses the same filtered
        // entries.
        val items = items.filter { it.isValid(context) }

        if (items.isEmpty()) {
            return DropResult.EMPTY
        }

        // For example, with two valid entries and a rolled count of 2, the block runs twice,
        // producing four results that DropResult.flatten merges.
        return DropResult.flatten(
            DropProvider.getResultsRepeated(context, data) { items.map { it.getResult(context) } }
        )
    }

    /**
     * Each entry is converted with both toDef arguments passed as null.
     */
    override fun toDef(): List<Drop.Def> = items.map { it.toDef(null, null) }
}
