package com.teltavel.rsmc.screen.container

import com.teltavel.rsmc.container.ContainerCarpenterTable
import com.teltavel.rsmc.skill.construction.Constructions
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.components.Button
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory

/**
 * The carpenter table's screen: a button for each construction, named after its block, beside
 * the panel; pressing one chooses it in the server's table.
 */
class ScreenCarpenterTable(menu: ContainerCarpenterTable, inventory: Inventory, title: Component) :
    ScreenMenu<ContainerCarpenterTable>(menu, inventory, title) {

    override fun m_7856_() {
        super.m_7856_()
        // The index in Constructions.entries.values is the id sent with the press, so reordering
        // the entries changes which construction each button picks. Buttons stack 20 pixels apart
        // from guiTop.
        Constructions.entries.values.forEachIndexed { id, construction ->
            m_142416_(Button(guiLeft + f_97726_ + 4, guiTop + id * 20, 100, 20, construction.item.description) {
                Minecraft.m_91087_().f_91072_.m_105208_(f_97732_.f_38840_, id)
            })
        }
    }
}
