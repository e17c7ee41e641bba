/*
 * Opens the slayer menu when the gem is used in the air, gated by the gem's "slayerGem" skill
 * requirements. The client returns success as soon as the check passes. The server then updates
 * the player's slayer tasks for this gem's key and gem data, and sends that player an
 * OpenSlayerMenuMessage carrying a value taken from the stack and the key.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.slayer.OpenSlayerMenuMessage
import com.teltavel.rsmc.skill.action.SkillAction
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.slayer.SlayerGemData
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraftforge.network.PacketDistributor

class ItemSlayerGem(props: Properties, private val key: String, private val gem: SlayerGemData) : Item(props) {

    /**
     * Falls back to SkillAction.empty when no "slayerGem" action is registered for this item.
     */
    private val requirements: SkillAction get() = SkillActions.from("slayerGem", this) ?: SkillAction.empty

    override fun m_5812_(stack: ItemStack) = true

    override fun m_7203_(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        if (!requirements.checkAndNotify(player)) return stack.fail
        if (world.f_46443_) return stack.success
        // Tasks are updated before the menu packet is sent.
        player.rsmc.slayer.updateTasks(key, player, gem)
        val target = PacketDistributor.PLAYER.with { player as ServerPlayer }
        RSMCPacketHandler.send(target, OpenSlayerMenuMessage(stack.m_41778_(), key))
        return stack.success
    }
}
