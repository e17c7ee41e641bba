package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.Font
import net.minecraft.network.chat.TextComponent
import net.minecraft.world.entity.player.Player

/**
 * A task to kill [monster]; [kills] counts the kills made since it was given.
 */
class SlayerAssignment(val monster: SlayerMonster) {
    var kills = 0

    /**
     * Draws the icon and "name: kills" as one 24-pixel HUD row.
     */
    fun render(player: Player, poses: PoseStack, font: Font, yOffset: Int) {
        // Icon at x 2 and text at x 22, both inside the 24-pixel row starting at yOffset.
        RenderUtils.drawItemStack(monster.icon(), 2, yOffset + 4)
        RenderUtils.drawText(poses, 22, yOffset + 8, TextComponent("${monster.displayName}: $kills"))
    }
}
