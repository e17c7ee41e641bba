/*
 * Builds a firework rocket stack in code and spawns it as an entity at the player's position, in a
 * skill's colours.
 */
package com.teltavel.rsmc.skill

import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.world.entity.player.Player
import net.minecraft.world.entity.projectile.FireworkRocketEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

object FireworkHelper {
    /**
     * Launches one rocket at the player that bursts in the skill's colours.
     */
    fun spawnSkillRockets(player: Player, skill: SkillBase) {
        val explosion = CompoundTag()
        // The burst uses the skill's first colour and fades to its second.
        explosion.putIntArray("Colors", intArrayOf(skill.colors.first))
        explosion.putIntArray("FadeColors", intArrayOf(skill.colors.second))
        val explosions = ListTag()
        explosions.add(explosion)
        val fireworks = CompoundTag()
        fireworks.put("Explosions", explosions)
        // The flight value sets how long the rocket rises before it bursts; 1 gives a short
        // flight.
        fireworks.putByte("Flight", 1)
        val rocket = ItemStack(Items.FIREWORK_ROCKET)
        rocket.m_41784_().put("Fireworks", fireworks)
        val level = player.f_19853_
        // Adding the entity to the player's level launches it; the stack only carries the
        // explosion data.
        level.m_7967_(FireworkRocketEntity(level, player.x, player.y, player.z, rocket))
    }
}
