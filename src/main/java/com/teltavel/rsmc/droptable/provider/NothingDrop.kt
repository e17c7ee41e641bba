/*
 * A singleton provider for an entry that drops nothing. getLegacyProvider returns it when no field
 * is set. It shows the translated "drop.nothing" title both in the guide and in its tooltip,
 * before the caller's items. Rolling ignores the context and data, and toDef returns null.
 */
package com.teltavel.rsmc.droptable.provider

import com.teltavel.rsmc.droptable.DropData
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.guide.ScreenDropTableGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItem
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.Scaling
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.network.chat.TranslatableComponent

object NothingDrop : DropProvider {
    private val title = TranslatableComponent("drop.nothing")

    override fun render(poses: PoseStack, screen: ScreenDropTableGuide, x: Int, y: Int) {
        RenderSystem.m_69493_()
        // Unlike the other providers, it calls RenderSystem.m_69493_ and passes 1f for all four
        // arguments of m_157429_ before drawing its title.
        RenderSystem.m_157429_(1f, 1f, 1f, 1f)
        RenderUtils.drawText(poses, x + 42, y + 5, title, scaling = Scaling.fit(120, 1f))
    }

    override fun getTooltips(data: List<TooltipItem>): List<Tooltip> = listOf(
        Tooltip(
            listOf(
                TooltipTextComponent(title),
            ) + data
        )
    )

    /**
     * No count is rolled, so context.random is left untouched.
     */
    override fun getResult(context: DropTableContext, data: DropData) = DropResult.EMPTY

    override fun toDef() = null
}
