/*
 * Registers the abyssal leech's mob variant the same way: the builder in apply gets skill levels,
 * equipment bonuses, the leech's basic drops and a medium clue drop, and getVariant's result is
 * placed in builtin under entityType.id.m_135815_(). getVariant receives that same key plus a
 * one-element list holding entityType.get().
 */
package com.teltavel.rsmc.plugins.builtin.mobs.abyss

import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object AbyssalLeechSetup {
    operator fun invoke(builtin: MobVariants, it: Map<String, Any?>) {
        EntityLibrary.abyssalLeech.entityType.let { entityType ->
            builtin[entityType.id.m_135815_()] = MobVariants.Builder()
                .apply {
                    this.level(Skills.CONSTITUTION, 10)
                    // Attack at 95 is the only high level here, while strength is 5 and
                    // constitution 10.
                    this.level(Skills.ATTACK, 95)
                    this.level(Skills.STRENGTH, 5)
                    this.level(Skills.DEFENCE, 25)

                    // Melee accuracy and melee defence both get 100, while melee power is 10 and
                    // ranged defence also 10.
                    this.bonus(
                        EquipmentStats.accuracyMelee,
                        100
                    )
                    this.bonus(
                        EquipmentStats.powerMelee,
                        10
                    )
                    this.bonus(
                        EquipmentStats.defenceMelee,
                        100
                    )
                    this.bonus(
                        EquipmentStats.defenceMagic,
                        50
                    )
                    this.bonus(
                        EquipmentStats.defenceRanged,
                        10
                    )

                    basicDrops(AbyssalLeech.drops)
                    this.drop("clue.medium", 1.0 / 256.0)
                }
                .getVariant(entityType.id.m_135815_(), listOf(entityType.get()))
        }
    }
}
