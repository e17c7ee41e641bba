/*
 * Builds and registers a ranged Pillager variant with levels, a ranged power bonus, a strung steel
 * crossbow with steel bolts, the ranged combat type and basic drops. The variant is stored under a
 * key taken from the entity type's registryName.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile.illager

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.EquipmentSlot

object PillagerVariantSetup : (MobVariants, Map<String, Any>) -> Unit {
    override fun invoke(builtin: MobVariants, it: Map<String, Any>) {
        // registryName!! throws if it is null. The same key is derived again in getVariant.
        builtin.set(EntityType.f_20513_.registryName!!.m_135815_(), MobVariants.Builder().apply {
            level(Skills.CONSTITUTION, 50)
            level(Skills.RANGED, 40)
            level(Skills.DEFENCE, 40)
            bonus(EquipmentStats.powerRanged, 20)
            equipment(ItemLibrary.Metal.steel.crossbow.strung.getStack(), EquipmentSlot.MAINHAND, 1f)
            // Bolts go in the AMMO slot from RSMCEquipmentSlot rather than a vanilla
            // EquipmentSlot, alongside the crossbow in the main hand.
            equipment(ItemLibrary.Metal.steel.bolt.getStack(), RSMCEquipmentSlot.AMMO, 1f)
            uses(CombatTypes.ranged)
            basicDrops(Pillager.drops)
        }.getVariant(EntityType.f_20513_.registryName!!.m_135815_(), listOf(EntityType.f_20513_)))
    }
}
