/*
 * An EntityWight set up with ItemLibrary.Barrows.karil. It swaps in its own attack goal. Its
 * spawn-setup override, m_6518_, gives the mob a bolt rack as ammo once the superclass setup has
 * finished.
 */
package com.teltavel.rsmc.entity.mob.barrows

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.entity.ai.PriorityAttackGoal
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.DifficultyInstance
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.MobSpawnType
import net.minecraft.world.entity.SpawnGroupData
import net.minecraft.world.level.Level
import net.minecraft.world.level.ServerLevelAccessor

class EntityKaril(
    type: EntityType<EntityKaril>,
    world: Level
) : EntityWight(type, world, ItemLibrary.Barrows.karil) {

    override fun registerAttackGoal() {
        // Adds a PriorityAttackGoal built with 1.0 and 16.0, passing 2 as the first argument to
        // m_25352_ on f_21345_.
        this.f_21345_.m_25352_(2, PriorityAttackGoal(this, 1.0, 16.0))
    }

    override fun m_6518_(
        world: ServerLevelAccessor,
        difficulty: DifficultyInstance,
        reason: MobSpawnType,
        spawnData: SpawnGroupData?,
        nbt: CompoundTag?
    ): SpawnGroupData? {
        // The superclass result is kept and returned unchanged after the ammo is set.
        val ret = super.m_6518_(world, difficulty, reason, spawnData, nbt)
        // A new stack is made from boltRack on every call and placed through the rsmc equipment
        // inventory.
        rsmc.equipment.inventory.setAmmo(ItemLibrary.boltRack.get().getStack())
        return ret
    }
}
