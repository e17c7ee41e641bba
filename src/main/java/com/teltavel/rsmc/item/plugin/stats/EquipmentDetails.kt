/*
 * Stores combat equipment details by string key and fills them through a small builder syntax. A
 * Builder gathers skill levels and stat bonuses, then turns them into an EquipmentDetail together
 * with a combat type, weapon details, passive, category and item. Every item form keys its detail
 * by the item's registry name, so get(item) finds what was set for it. CombatTypeBuilder fixes one
 * combat type for a whole block of items. The plain string form builds a detail with none of those
 * extras.
 */
package com.teltavel.rsmc.item.plugin.stats

import com.teltavel.rsmc.plugins.api.data.StringValueDataManager
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetail
import com.teltavel.rsmc.skill.combat.equipment.passive.EquipmentPassive
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import net.minecraft.world.item.Item

/**
 * Equipment details by key: an item's registry name, or a name such as "charm.accuracy".
 */
object EquipmentDetails : StringValueDataManager<EquipmentDetail>("equipment", EquipmentDetail.Def::class) {

    /**
     * Collects the levels and stat bonuses of one entry.
     */
    class Builder {
        /**
         * Each skill keeps only its last level, so calling level twice for one skill overwrites
         * the first.
         */
        private val requirements = mutableMapOf<SkillBase, Int>()
        /**
         * This map is public so the stat-map forms of invoke can hand it straight to the caller's
         * block, which fills it in place.
         */
        val stats = mutableMapOf<EquipmentStat, Int>()

        fun level(skill: SkillBase, level: Int) {
            requirements[skill] = level
        }

        /**
         * A later value for the same stat overwrites an earlier one.
         */
        fun applyStats(stats: Map<EquipmentStat, Int>) = this.stats.putAll(stats)

        /**
         * The stats are copied with toMap, so changing the builder after build does not reach the
         * built detail.
         */
        fun build(combatType: CombatType? = null, weaponDetails: WeaponDetails? = null, passive: EquipmentPassive? = null, category: String? = null, item: Item? = null) =
            EquipmentDetail(
                stats.toMap(),
                SkillRequirements().apply { requirements.forEach { (skill, level) -> require(skill, level) } },
                combatType, weaponDetails, passive, category, item
            )
    }

    /**
     * Registers items that all fight with one combat type.
     */
    class CombatTypeBuilder(private val combatType: CombatType) {
        /**
         * The detail is keyed by the receiver item's registry name, and this form never attaches a
         * passive.
         */
        operator fun Item.invoke(weaponDetails: WeaponDetails? = null, category: String? = null, block: Builder.() -> Unit) {
            set(key(this), Builder().apply(block).build(combatType, weaponDetails, null, category, this))
        }

        /**
         * The form whose block also gets the stat map to fill; the category must be named.
         */
        operator fun Item.invoke(
            weaponDetails: WeaponDetails? = null,
            passive: EquipmentPassive? = null,
            guideCategory: String,
            attachFunction: Builder.(MutableMap<EquipmentStat, Int>) -> Unit
        ) {
            // The block receives the builder's own stat map, so what it writes there becomes the
            // detail's stats.
            val builder = Builder().apply { attachFunction(stats) }
            set(key(this), builder.build(combatType, weaponDetails, passive, guideCategory, this))
        }
    }

    /**
     * For example, EquipmentDetails(CombatTypes.melee) { item { ... } } stores that item's detail
     * with melee as its combat type.
     */
    operator fun invoke(type: CombatType, block: CombatTypeBuilder.() -> Unit) = CombatTypeBuilder(type).block()

    /**
     * This needs its own JVM name because the extension receiver makes its signature the same as
     * the invoke above.
     */
    @JvmName("invokeOn")
    operator fun CombatType.invoke(block: CombatTypeBuilder.() -> Unit) = invoke(this, block)

    /**
     * A detail under a plain key has no combat type, weapon details, passive, category or item.
     */
    operator fun invoke(key: String, block: Builder.() -> Unit) = set(key, Builder().apply(block).build())

    operator fun Item.invoke(
        combatType: CombatType,
        weaponDetails: WeaponDetails? = null,
        guideCategory: String? = null,
        attachFunction: (Builder, MutableMap<EquipmentStat, Int>) -> Unit
    ) {
        // The attachFunction type matches BarrowsPieceStats, so a barrows piece object can be
        // passed directly as the block.
        val builder = Builder().also { attachFunction(it, it.stats) }
        set(key(this), builder.build(combatType, weaponDetails, null, guideCategory, this))
    }

    /**
     * Returns null when nothing was set under the item's registry name.
     */
    operator fun get(item: Item): EquipmentDetail? = get(key(item))

    private fun key(item: Item) = item.registryName.toString()
}
