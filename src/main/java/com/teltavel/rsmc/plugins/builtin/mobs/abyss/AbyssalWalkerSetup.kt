/*
 * Registers the abyssal walker's mob variant: inside apply the builder gets four skill levels,
 * five equipment bonuses, the walker's basic drops and a medium clue drop, and getVariant then
 * builds the variant that is stored in builtin under entityType.id.m_135815_(). The same key is
 * computed twice, once for the builtin slot and once for getVariant.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.abyss

import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object AbyssalWalkerSetup {
    operator fun invoke(builtin: MobVariants, it: Map<String, Any?>) {
        EntityLibrary.abyssalWalker.entityType.let { entityType ->
            builtin[entityType.id.m_135815_()] = MobVariants.Builder()
                .apply {
                    // Constitution, strength and defence sit between 95 and 100, with attack at
                    // only 5.
                    this.level(Skills.CONSTITUTION, 95)
                    this.level(Skills.ATTACK, 5)
                    this.level(Skills.STRENGTH, 100)
                    this.level(Skills.DEFENCE, 95)

                    this.bonus(
                        EquipmentStats.accuracyMelee,
                        5
                    )
                    this.bonus(
                        EquipmentStats.powerMelee,
                        10
                    )
                    // All three defence bonuses, melee, magic and ranged, are an even 75.
                    this.bonus(
                        EquipmentStats.defenceMelee,
                        75
                    )
                    this.bonus(
                        EquipmentStats.defenceMagic,
                        75
                    )
                    this.bonus(
                        EquipmentStats.defenceRanged,
                        75
                    )

                    basicDrops(AbyssalWalker.drops)
                    this.drop("clue.medium", 1.0 / 256.0)
                }
                .getVariant(entityType.id.m_135815_(), listOf(entityType.get()))
        }
    }
}
