/*
 * Removes seed stacks from a CleanDropsEvent's item list and turns them into skill experience for
 * the dropping entity. Each removed stack adds twice each requirement's experience to that
 * requirement's skill, summed across stacks. It returns true only when some experience was
 * awarded.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.CleanDropsEvent
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.action.SkillActions
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class ItemSeedicide(properties: Properties) : Item(properties), DropCleaner {

    override fun clean(event: CleanDropsEvent): Boolean {

        val seeds = event.items.filter { it.m_41720_() is ItemSeed }
        if (seeds.isEmpty()) return false
        val experience = mutableMapOf<SkillBase, Double>()

        val entity = event.entityLiving

        seeds.forEach {
            val item = it.m_41720_()
            // Seeds with no "seed" action, or whose action the entity cannot access, stay in the
            // drops.
            val action = SkillActions.from("seed", item) ?: return@forEach

            if (!action.canAccess(entity)) return@forEach

            // Experience is added per stack, not per item count. For example, two seed stacks each
            // with a 10 experience farming requirement give 40 farming experience.
            action.requirements.forEach { (skill, _, exp) ->
                experience[skill] = (experience[skill] ?: 0.0) + exp * 2
            }

            // Removing from event.items is allowed here because the loop walks the separate
            // filtered list.
            event.items.remove(it)
        }

        if (experience.isEmpty()) return false

        experience.forEach { (skill, exp) ->
            entity.rsmc.skills[skill].addXP(exp, entity)
        }

        return true
    }

    override fun isBookEnchantable(
        stack: ItemStack,
        book: ItemStack,
    ): Boolean {
        return false
    }

}
