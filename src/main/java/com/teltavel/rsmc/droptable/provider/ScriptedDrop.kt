/*
 * Lets a DropProviderScript serve as a drop table entry. In the guide screen the entry shows as
 * the translated "drop.script" label, and its tooltip starts with the name from the script's
 * definition. On each roll, getResult draws a count from DropData using the context's random
 * source. It then calls the script's getDrops once per count and merges those results into one
 * DropResult. toDef returns the script's own definition.
 */
package com.teltavel.rsmc.droptable.provider

import com.teltavel.rsmc.droptable.DropData
import com.teltavel.rsmc.droptable.DropProviderScript
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.guide.ScreenDropTableGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItem
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.scripts.toDef
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.Scaling
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent

data class ScriptedDrop(val script: DropProviderScript) : DropProvider {

    override fun toDef() = script.toDef()

    override fun render(poses: PoseStack, screen: ScreenDropTableGuide, x: Int, y: Int) {
        // The label sits 42 px right of and 5 px below the row origin, sized with Scaling.fit(120,
        // 1.0f).
        RenderUtils.drawText(poses, x + 42, y + 5, title, scaling = Scaling.fit(120, 1.0f))
    }

    /**
     * The component is built once per instance and reused on every render call.
     */
    private val title = TranslatableComponent("drop.script")

    override fun getTooltips(data: List<TooltipItem>): List<Tooltip> = listOf(
        Tooltip(listOf(TooltipTextComponent(TextComponent(script.toDef().name))) + data)
    )

    override fun getResult(context: DropTableContext, data: DropData): DropResult {
        // For a count of 3, getDrops runs three times and flatten merges three results. A count
        // below 1 gives an empty range, so flatten receives an empty list.
        val results = (1..data.randomCount(context.random)).flatMap {
            listOf(DropResult(script.getDrops(context)))
        }
        return DropResult.flatten(results)
    }

}
