/*
 * Builds and registers a magic Evoker variant. A MobVariants.Builder sets its levels, a magic
 * power bonus, a willow staff, the magic combat type, a spell picker and basic drops. getVariant
 * then turns the builder into the stored value.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile.illager

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.RandomSpellSelect
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.EquipmentSlot

object EvokerVariantSetup : (MobVariants, Map<String, Any>) -> Unit {
    override fun invoke(builtin: MobVariants, it: Map<String, Any>) {
        // The key is derived the same way here and in getVariant below, so the two match.
        // registryName!! throws if it is null.
        builtin.set(EntityType.f_20568_.registryName!!.m_135815_(), MobVariants.Builder().apply {
            level(Skills.CONSTITUTION, 50)
            level(Skills.MAGIC, 40)
            level(Skills.DEFENCE, 40)
            bonus(EquipmentStats.powerMagic, 20)
            equipment(ItemLibrary.staff.get().getItem(ItemLibrary.Wood.willow), EquipmentSlot.MAINHAND, 1f)
            // The magic combat type fits the magic level and staff above. The spell list below
            // names fireStrike twice, so it fills two of the three entries.
            uses(CombatTypes.magic)
            "randomSpellSelect" += RandomSpellSelect(
                listOf(
                    "fireStrike",
                    "weaken",
                    "fireStrike",
                )
            )
            basicDrops(Evoker.drops)
        }.getVariant(EntityType.f_20568_.registryName!!.m_135815_(), listOf(EntityType.f_20568_)))
    }
}
