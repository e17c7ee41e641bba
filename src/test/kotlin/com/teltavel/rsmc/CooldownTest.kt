package com.teltavel.rsmc

import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.setCooldownAndSend
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.data.useEventCooldown
import com.teltavel.rsmc.event.EventWithCooldown
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.Event
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CooldownTest {
    init {
        TestMod
    }

    class CooldownEvent(val cancel: Boolean, override var cooldown: Long) : Event(), EventWithCooldown {
        override fun isCancelable() = true
    }

    @Test
    fun `a cooldown holds from its last use for the given ticks`() {
        val player = TestMod.join()
        player.f_19853_.gameTime = 100
        assertFalse(player.useCooldown("test", 20))
        player.f_19853_.gameTime = 119
        assertTrue(player.useCooldown("test", 20))
        player.f_19853_.gameTime = 120
        assertFalse(player.useCooldown("test", 20))
    }

    @Test
    fun `an event cooldown starts only when the event goes through`() {
        MinecraftForge.EVENT_BUS.addListener { event: CooldownEvent -> if (event.cancel) event.isCanceled = true else event.cooldown = 30 }
        val player = TestMod.join()
        player.f_19853_.gameTime = 500
        assertNull(player.useEventCooldown("bind") { CooldownEvent(true, 10) })
        assertEquals(0, player.getCooldown("bind"))
        assertEquals(30, player.useEventCooldown("bind") { CooldownEvent(false, 10) }!!.cooldown)
        assertEquals(530, player.getCooldown("bind"))
        assertNull(player.useEventCooldown("bind") { CooldownEvent(false, 10) })
    }

    @Test
    fun `a cooldown set on the server reaches the client's copy`() {
        val player = TestMod.join()
        player.setCooldownAndSend("lastAttack", 77)
        assertEquals(77, TestMod.clientCopy(player).getCooldown("lastAttack"))
        TestMod.clientCopy(player).setCooldownAndSend("lastAttack", 5)
        assertEquals(77, player.getCooldown("lastAttack"))
    }
}
