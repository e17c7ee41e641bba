/*
 * Sets up a mob that equips its kit when its spawn is finalised. Its goals are a nearest-player
 * target goal and an attack goal that each subclass adds. registerAttackGoal runs from
 * registerGoals, which the Mob constructor calls, so a subclass's own properties are not yet set
 * when it runs.
 */
package com.teltavel.rsmc.entity.mob.barrows

import com.teltavel.rsmc.library.kit.BarrowsItemKit
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.DifficultyInstance
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.MobSpawnType
import net.minecraft.world.entity.SpawnGroupData
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.ServerLevelAccessor

/**
 * A barrows brother: it spawns wearing its whole [kit], targets the nearest player and attacks
 * with the goal its subclass gives.
 */
abstract class EntityWight(
    type: EntityType<out EntityWight>,
    world: Level,
    private val kit: BarrowsItemKit,
) : Mob(type, world) {
    abstract fun registerAttackGoal()

    override fun registerGoals() {
        registerAttackGoal()
        f_21346_.m_25352_(1, NearestAttackableTargetGoal(this, Player::class.java, true))
    }

    override fun m_6518_(
        world: ServerLevelAccessor,
        difficulty: DifficultyInstance,
        reason: MobSpawnType,
        spawnData: SpawnGroupData?,
        nbt: CompoundTag?
    ): SpawnGroupData? {
        // Equips only after the base finalisation and returns that result unchanged, so the caller
        // still gets the base spawn data.
        val ret = super.m_6518_(world, difficulty, reason, spawnData, nbt)
        kit.equipToEntity(this)
        return ret
    }
}
