/*
 * Checks that a player's hit records the current game time as its "lastAttack" cooldown, both on
 * the server player and on TestMod's client copy.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.data.getCooldown
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CooldownTest {
    init {
        TestMod
    }

    @Test
    fun `a player's attack starts its cooldown on the server and the client's copy`() {
        val player = TestMod.join()
        val level = player.f_19853_
        // Advanced first so any earlier cooldown has run out and this hit counts.
        level.gameTime += 100
        val zombie = (EntityType.f_20501_.create(level) as LivingEntity).also { level.m_7967_(it) }
        zombie.hurt(DamageSource.playerAttack(player), 1f)
        assertEquals(level.gameTime, player.getCooldown("lastAttack"))
        // The client copy holds the same tick, so the cooldown reaches the client.
        assertEquals(level.gameTime, TestMod.clientCopy(player).getCooldown("lastAttack"))
    }
}
