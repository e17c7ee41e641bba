/*
 * Registers the abyssal guardian's mob variant: a MobVariants.Builder is configured inside apply
 * with skill levels, equipment bonuses and drops, then getVariant builds the variant, which is
 * stored in builtin under the key from entityType.id.m_135815_(). All configuration has to happen
 * inside apply, because getVariant is called on the builder that apply returns.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.abyss

import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object AbyssalGuardianSetup {
    operator fun invoke(builtin: MobVariants, it: Map<String, Any?>) {
        EntityLibrary.abyssalGuardian.entityType.let { entityType ->
            builtin[entityType.id.m_135815_()] = MobVariants.Builder()
                .apply {
                    this.level(Skills.CONSTITUTION, 55)
                    this.level(Skills.ATTACK, 30)
                    this.level(Skills.STRENGTH, 90)
                    this.level(Skills.DEFENCE, 30)

                    this.bonus(
                        EquipmentStats.accuracyMelee,
                        15
                    )
                    this.bonus(
                        EquipmentStats.powerMelee,
                        5
                    )
                    this.bonus(
                        EquipmentStats.defenceMelee,
                        70
                    )
                    // Magic defence of 150 is more than twice the melee and ranged defence of 70
                    // set around it.
                    this.bonus(
                        EquipmentStats.defenceMagic,
                        150
                    )
                    this.bonus(
                        EquipmentStats.defenceRanged,
                        70
                    )

                    basicDrops(AbyssalGuardian.drops)
                    // The value 1.0 / 256.0 is about 0.0039, and this drop is added after the
                    // basic drops.
                    this.drop("clue.medium", 1.0 / 256.0)
                }
                .getVariant(entityType.id.m_135815_(), listOf(entityType.get()))
        }
    }
}
