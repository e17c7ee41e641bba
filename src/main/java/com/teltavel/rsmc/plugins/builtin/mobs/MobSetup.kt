package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.slayer.SlayerMonster
import com.teltavel.rsmc.skill.slayer.SlayerMonsters
import com.teltavel.rsmc.skill.slayer.SlayerTaskRequirement
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.ItemStack

/**
 * Chances of the shared summoning-charm and talisman tables; the tables themselves come from
 * plugin JSON.
 */
private const val SUMMONING_CHANCE = 1.0 / 64.0
/**
 * 1/64 is about 1.6%.
 */
private const val TALISMAN_CHANCE = 1.0 / 64.0

/**
 * Both tables of [drops], each rolled on every kill.
 */
fun MobVariants.Builder.basicDrops(drops: BasicDrops) {
    // Unlike BasicDrops.variant, the secondary key is added without checking that its table
    // exists.
    drop(drops.primary, 1.0)
    drop(drops.secondary, 1.0)
}

fun MobVariants.Builder.summoningAndTalisman() {
    drop("mob.summoning", SUMMONING_CHANCE)
    drop("mob.talisman", TALISMAN_CHANCE)
}

/**
 * Registers a slayer monster, assignable as a task to players with [slayerLevel] Slayer who meet
 * every requirement.
 */
fun addMonsterWithTask(
    id: String,
    displayName: String,
    weight: Double,
    combatLevel: Int,
    icon: () -> ItemStack,
    entity: () -> EntityType<*>,
    slayerLevel: Int,
    requirements: List<SlayerTaskRequirement>,
) {
    // icon and entity are stored as functions, not called here.
    SlayerMonsters[id] = SlayerMonster(id, displayName, weight, combatLevel, icon, entity, slayerLevel, requirements)
}
