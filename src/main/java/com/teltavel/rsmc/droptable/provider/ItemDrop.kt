/*
 * Provides a drop of a single item stack. In the guide it draws the stack's icon and a scaled text
 * line. Its tooltip lines are built inside the Tooltip lambda from item.m_41651_, and the caller's
 * extra items are appended after them. On a roll it expands one rolled count into stacks through
 * getStacks. When data.announce is set, it also pairs the item with a chat component describing
 * the count.
 */
package com.teltavel.rsmc.droptable.provider

import com.teltavel.rsmc.droptable.DropData
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.guide.ScreenDropTableGuide
import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.item.toItemStackDef
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItem
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.Scaling
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft
import net.minecraft.network.chat.TextComponent
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag

data class ItemDrop(val item: ItemStack) : DropProvider {
    /**
     * Built once per instance and reused on every render call.
     */
    private val icon = ItemStackGuideIcon(item)

    override fun getTooltips(data: List<TooltipItem>): List<Tooltip> =
        listOf(
            Tooltip {
                // The tooltip flag is ADVANCED when the client's f_92125_ option is set and NORMAL
                // otherwise. The item's own lines come before data.
                item.m_41651_(
                    Minecraft.m_91087_().f_91074_,
                    if (Minecraft.m_91087_().f_91066_.f_92125_) TooltipFlag.Default.ADVANCED else TooltipFlag.Default.NORMAL
                ).map { TooltipTextComponent(it) } + data
            }
        )

    override fun render(poses: PoseStack, screen: ScreenDropTableGuide, x: Int, y: Int) {
        icon.render(poses, x + 1, y + 1)
        RenderUtils.drawText(poses, x + 42, y + 5, item.m_41786_(), scaling = Scaling.fit(120, 1f))
    }

    override fun getResult(context: DropTableContext, data: DropData): DropResult {
        // Returns before randomCount runs, so no random value is drawn for this stack.
        if (item.m_41619_()) {
            return DropResult.EMPTY
        }

        // The same count feeds both the stacks and the announcement, so the two always agree.
        val count = data.randomCount(context.random)
        val items = getStacks(item, count)
        return if (data.announce) DropResult(items, getAnnouncements(count)) else DropResult(items)
    }

    private fun getAnnouncements(count: Int) = listOf(
        item to TextComponent("").also { component ->
            if (count != 1) {
                // The prefix appears only when the count is not 1. A count of 3 gives "3x "
                // followed by m_41611_, and a count of 1 gives m_41611_ alone.
                component.m_130946_("${count}x ")
            }

            component.m_7220_(item.m_41611_())
        }
    )

    override fun toDef() = item.toItemStackDef()
}
