package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.packets.GuideClickedMessage
import com.teltavel.rsmc.packets.OnClick
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.addGuide
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.removeGuide
import com.teltavel.rsmc.plugins.getItem
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItem
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.getTextComponents
import com.teltavel.rsmc.skill.guide.icon.GuideIcon
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.teltavel.rsmc.skill.guide.plugin.Guides
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.item.ItemStack

/**
 * One entry of a skill guide; it is filed under [category] for every skill in [requirements].
 * A guide with a [click] runs it on the server when clicked.
 */
open class Guide(
    val title: Component,
    val icon: GuideIcon,
    val tooltip: Tooltip,
    val requirements: SkillRequirements,
    val category: String,
    val notification: Component?,
    internal val click: OnClick? = null,
) : PluginObject {
    /**
     * The level of [skill] this guide needs, 0 when it names no such skill.
     */
    fun getLevel(skill: SkillBase): Int = requirements.firstOrNull { it.skillBase == skill }?.level ?: 0

    /**
     * Filing with the skill guides follows this object's plugin add.
     */
    override fun onAdded() = addGuide(this)

    /**
     * Unfiling follows this object's plugin removal.
     */
    override fun onRemoved() = removeGuide(this)

    fun onClick(button: Int) {
        // A guide without a click sends nothing; when it has one, the button number goes to the
        // server with it.
        click?.let { RSMCPacketHandler.sendToServer(GuideClickedMessage(button, it)) }
    }

    /**
     * The icon, the level the screen's skill needs, then the title.
     */
    open fun render(poses: PoseStack, screen: ScreenSkillGuide, x: Int, y: Int) {
        // Columns: icon at x+1, level at x+20, title at x+40, text 5 pixels down.
        icon.render(poses, x + 1, y + 1)
        RenderUtils.drawText(poses, x + 20, y + 5, TextComponent(getLevel(screen.skill.skillBase).toString()), 0x404040)
        RenderUtils.drawText(poses, x + 40, y + 5, title, 0x404040)
    }

    /**
     * The requirements of the other skills, coloured by whether the player meets them.
     */
    open fun getAdditionalComponents(skill: SkillBase): List<TooltipItem> {
        // Empty while the client has no player.
        val player = Minecraft.m_91087_().f_91074_ ?: return emptyList()
        // The screen's own skill is left out, since the row already shows its level.
        return requirements.filter { it.skillBase != skill }.getTextComponents(player).map(::TooltipTextComponent)
    }

    /**
     * A guide in JSON: translation keys for the title, description and notification, the icon's
     * item and the requirements.
     */
    class Def(
        val title: String?,
        val description: String?,
        val notification: String?,
        val icon: String?,
        val skills: Map<String, MapSkillDef>?,
        val category: String?,
    ) : PluginDef<Guide> {
        override fun process(name: String, parent: Guide?, manager: PluginManager) {
            // Title, icon and category must come from the JSON or the parent, or nothing is
            // registered. The tooltip falls back to empty and the requirements to none.
            val title = title?.let { TranslatableComponent(it) } ?: parent?.title ?: return
            // Description and notification keys get the title as their argument. An icon name that
            // is no item falls back to the parent's icon.
            Guides[name] = Guide(
                title,
                icon?.getItem()?.let { ItemStackGuideIcon(ItemStack(it)) } ?: parent?.icon ?: return,
                description?.let { Tooltip.one(TranslatableComponent(it, title)) } ?: parent?.tooltip ?: Tooltip(emptyList()),
                skills?.resolve() ?: parent?.requirements ?: SkillRequirements(),
                category ?: parent?.category ?: return,
                notification?.let { TranslatableComponent(it, title) } ?: parent?.notification,
            )
        }
    }
}
