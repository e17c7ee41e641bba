/*
 * Builds the guide entry for a gem kit's slayer gem and passes the given skill requirements
 * through unchanged.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import net.minecraft.network.chat.TranslatableComponent

/**
 * The Magic guide entry for using a gem kit's slayer gem, under "guide.category.slayerGem".
 */
class GemItemKitGuide(private val kit: GemItemKit) : (SkillRequirements) -> Guide? {
    override fun invoke(requirements: SkillRequirements): Guide {
        // The title is built from the slayer gem item and its stack, and the same title serves as
        // the tooltip.
        val title = TranslatableComponent(kit.slayerGem.m_5671_(kit.slayerGem.stack))
        // Always returns an entry, even though the function type allows null.
        return Guide(title, ItemStackGuideIcon(kit.slayerGem.stack), Tooltip.one(title), requirements, "guide.category.slayerGem", null)
    }
}
