/*
 * Sends a SetBonusMessage to Example.player and reads the result on Example.clientPlayer. The
 * assertion follows send directly, so the bonus must have been applied by the time send returns.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetBonusMessage
import com.teltavel.rsmc.skill.Skills
import net.minecraftforge.Example
import net.minecraftforge.network.PacketDistributor
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PacketsTest {
    init {
        TestMod
    }

    @Test
    fun `a bonus set on the server reaches the client player's skill`() {
        RSMCPacketHandler.send(PacketDistributor.PLAYER.with { Example.player }, SetBonusMessage("crafting", 12.5))
        // The 12.5 sent for "crafting" must land as bonus experience on the Crafting skill.
        assertEquals(12.5, Example.clientPlayer.rsmc.skills[Skills.CRAFTING].bonusExperience)
        // No assertion follows: an unknown skill name passes as long as handling it does not
        // throw.
        RSMCPacketHandler.send(PacketDistributor.PLAYER.with { Example.player }, SetBonusMessage("nope", 1.0))
    }
}
