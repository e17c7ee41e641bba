/*
 * Shows the compost bin's attributes, one row each, with "-" and "+" buttons. The buttons change
 * the player's points on the client and send each new value to the server. The points map is read
 * once from the menu's handler when the screen is built. The buttons then edit that map and the
 * background pass draws from it, so the labels follow clicks right away.
 */
package com.teltavel.rsmc.screen.container

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.container.ContainerCompostBin
import com.teltavel.rsmc.item.capability.CompostAttribute
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetCompostAttribute
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.components.Button
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent
import net.minecraft.world.entity.player.Inventory

/**
 * The compost bin's screen: a row for each attribute, whose "-" and "+" buttons change the
 * player's points there and send them to the server's bin.
 */
class ScreenCompostBin(menu: ContainerCompostBin, inventory: Inventory, title: Component) :
    ScreenMenu<ContainerCompostBin>(menu, inventory, title) {

    // The client's copy of the player's points.
    private val points = menu.handler.getInstanceData(inventory.f_35978_.m_142081_()).attributes

    override fun m_7856_() {
        super.m_7856_()
        // Button rows are 24 pixels apart, starting 8 below the panel top.
        CompostAttribute.values().forEachIndexed { i, attribute ->
            m_142416_(Button(guiLeft + 100, guiTop + 8 + i * 24, 12, 20, TextComponent("-")) { change(attribute, -1) })
            m_142416_(Button(guiLeft + 114, guiTop + 8 + i * 24, 12, 20, TextComponent("+")) { change(attribute, 1) })
        }
    }

    private fun change(attribute: CompostAttribute, by: Int) {
        // The value never goes below zero; for example, 0 plus -1 is coerced to 0, so "-" at zero
        // sends 0 again.
        val value = (points.getValue(attribute) + by).coerceAtLeast(0)
        points[attribute] = value
        // The packet carries the new total rather than the step.
        RSMCPacketHandler.sendToServer(SetCompostAttribute(attribute, value))
    }

    override fun m_7286_(poses: PoseStack, partialTicks: Float, mouseX: Int, mouseY: Int) {
        super.m_7286_(poses, partialTicks, mouseX, mouseY)
        points.entries.forEachIndexed { i, (attribute, value) ->
            val text = "${attribute.name.lowercase()} $value"
            // The label sits 6 pixels lower than its row's buttons.
            Minecraft.m_91087_().f_91062_.m_92883_(poses, text, guiLeft + 130f, guiTop + 14f + i * 24, 0x404040)
        }
    }
}
