/*
 * Holds herb PotionMixin values keyed by item, loaded from HerbDef data or added in code through
 * addItem.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.plugins.api.data.ItemValueDataManager
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.world.item.Item

object Herbs : ItemValueDataManager<PotionMixin>("herbs", PotionMixin.HerbDef::class) {

    /**
     * The mixin's category is this manager's name, so every herb added here shares one category.
     */
    fun addItem(
        item: Item,
        requirements: SkillRequirements,
        staticPotency: Int,
        dynamic: Double,
        color: Int
    ) {
        set(
            item,
            PotionMixin(item, requirements, staticPotency, dynamic, color, name)
        )
    }
}
