/*
 * Describes a herb or liquid that goes into potions; its two JSON forms carry the same fields and
 * differ only in the target and category they give.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.world.item.Item

/**
 * A herb or liquid that goes into a potion: its potency, colour and the requirements to use it.
 */
class PotionMixin(
    val item: Item,
    val requirements: SkillRequirements,
    val staticPotency: Int,
    val dynamicPotency: Double,
    val color: Int,
    val category: String,
) : PluginObject {
    /**
     * A herb entry: its target is Herbs and its category is the name of Herbs.
     */
    class HerbDef(
        override val skills: Map<String, MapSkillDef>?,
        override val staticPotency: Int?,
        override val dynamicPotency: Double?,
        override val color: String?,
    ) : Def {
        /**
         * Getters, so the target and category are read again on each access.
         */
        override val target get() = Herbs
        override val category get() = Herbs.name
    }

    /**
     * Mirrors HerbDef, with Liquids as both target and the source of the category name.
     */
    class LiquidDef(
        override val skills: Map<String, MapSkillDef>?,
        override val staticPotency: Int?,
        override val dynamicPotency: Double?,
        override val color: String?,
    ) : Def {
        override val target get() = Liquids
        override val category get() = Liquids.name
    }
}
