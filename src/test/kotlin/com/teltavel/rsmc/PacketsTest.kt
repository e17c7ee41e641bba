package com.teltavel.rsmc

import com.teltavel.rsmc.block.tileentity.BlockEntityCompostBin
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.capability.CompostAttribute
import com.teltavel.rsmc.packets.GuideClickedMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetBonusMessage
import com.teltavel.rsmc.packets.SetCompostAttribute
import com.teltavel.rsmc.skill.Skills
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.Blocks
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
        assertEquals(12.5, Example.clientPlayer.rsmc.skills[Skills.CRAFTING].bonusExperience)
        RSMCPacketHandler.send(PacketDistributor.PLAYER.with { Example.player }, SetBonusMessage("nope", 1.0))
    }

    @Test
    fun `a guide click runs its callback on the server with the sender`() {
        // The callback crosses as a copy, so it acts on the player it is given.
        RSMCPacketHandler.sendToServer(GuideClickedMessage(3) { button, player -> player.rsmc.skills[Skills.FLETCHING].addXP(button.toDouble(), player) })
        assertEquals(3.0, Example.player.rsmc.skills[Skills.FLETCHING].totalExperience)
    }

    @Test
    fun `compost points sent from the client are set in the open compost bin`() {
        val bin = BlockEntityCompostBin(BlockPos(3, 64, 3), Blocks.f_50016_.m_49966_())
        Example.player.openMenu(bin)
        RSMCPacketHandler.sendToServer(SetCompostAttribute(CompostAttribute.YIELD, 4))
        RSMCPacketHandler.sendToServer(SetCompostAttribute(null, 9))
        assertEquals(4, bin.getInstanceData(Example.player.uuid).attributes[CompostAttribute.YIELD])
        assertEquals(0, bin.getInstanceData(Example.player.uuid).attributes[CompostAttribute.GROWTH])
        Example.player.closeContainer()
    }
}
