package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.addGuide
import com.teltavel.rsmc.plugins.api.removeGuide
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.passive.EquipmentPassive
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import com.teltavel.rsmc.skill.guide.plugin.Guides
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * What one item (or key) gives when worn or held: stat bonuses, the levels needed to use it, its
 * combat type, weapon details, passive effect and guide category. With an item and a category it
 * gives the item's guide for each skill it requires while it is loaded.
 */
class EquipmentDetail(
    val statBonuses: Map<EquipmentStat, Int> = emptyMap(),
    val requirements: SkillRequirements = SkillRequirements(),
    val combatType: CombatType? = null,
    val weaponDetails: WeaponDetails? = null,
    val passive: EquipmentPassive? = null,
    val category: String? = null,
    val item: Item? = null,
) : PluginObject {
    /**
     * Built once, so onAdded and onRemoved add and remove the same guide. Without both an item and
     * a category, there is no guide.
     */
    private val guide = if (item != null && category != null) Guides.getToolGuide(item, requirements, category) else null

    override fun onAdded() = addGuide(guide)

    override fun onRemoved() = removeGuide(guide)

    /**
     * Ignores the stack, so every stack of the item needs the same levels.
     */
    fun getEquipRequirements(stack: ItemStack): SkillRequirements = requirements

    /**
     * A stat the gear does not list counts as 0.
     */
    fun getStat(stat: EquipmentStat): Int = statBonuses[stat] ?: 0

    /**
     * JSON form: stats by stat or skill name, skill requirements and a combat type name; unset
     * values come from the parent.
     */
    class Def(
        val stats: Map<String, Int>?,
        val skills: Map<String, MapSkillDef>?,
        val combatType: String?,
    ) : PluginDef<EquipmentDetail> {
        override fun process(name: String, parent: EquipmentDetail?, manager: PluginManager) {
            // Names that are neither a gear stat nor a skill are dropped silently. A map whose
            // names are all unknown gives no bonuses, not the parent's.
            val stats = stats?.mapNotNull { (k, v) -> EquipmentStats[k]?.let { it to v } }?.toMap()
            // Only stats, skills and combat type are set from JSON. Weapon details, passive,
            // category and item always come from the parent, so a detail without a parent has no
            // guide. An unknown combat type name falls back to the parent's.
            EquipmentDetails[name] = EquipmentDetail(
                stats ?: parent?.statBonuses ?: emptyMap(),
                skills?.resolve() ?: parent?.requirements ?: SkillRequirements(),
                combatType?.let { CombatTypes[it] } ?: parent?.combatType,
                parent?.weaponDetails,
                parent?.passive,
                parent?.category,
                parent?.item,
            )
        }
    }
}
