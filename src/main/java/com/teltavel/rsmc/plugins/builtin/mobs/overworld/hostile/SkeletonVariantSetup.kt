/*
 * Defines the skeleton mob variant for two entity types, setting combat levels, defence bonuses,
 * three pieces of equipment and its drops.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.summoningAndTalisman
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.EquipmentSlot

fun MobVariants.skeleton(it: Map<String, Any>) {
    "skeleton"(listOf(EntityType.f_20524_, EntityType.f_20481_)) {
        level(Skills.CONSTITUTION, 24)
        level(Skills.RANGED, 17)
        level(Skills.DEFENCE, 17)
        bonus(EquipmentStats.defenceMelee, 5)
        bonus(EquipmentStats.defenceRanged, 5)
        // Each equipment piece is given with 1.0f, and the ammo slot uses RSMCEquipmentSlot while
        // the hand slots use the vanilla EquipmentSlot.
        equipment(ItemLibrary.Metal.iron.bolt.stack, RSMCEquipmentSlot.AMMO, 1.0f)
        equipment(ItemLibrary.Metal.iron.crossbow.strung.stack, EquipmentSlot.MAINHAND, 1.0f)
        equipment(ItemLibrary.Leather.polar.buckler.stack, EquipmentSlot.OFFHAND, 1.0f)
        // Reads the Skeleton.drops object that DropTables.skeleton fills.
        basicDrops(Skeleton.drops)
        this.summoningAndTalisman()
        // 0.0078125 equals 1/128.
        drop("clue.easy", 0.0078125)
    }
}
