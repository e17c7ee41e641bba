package com.teltavel.rsmc.screen.container

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.container.ContainerCarpenterTable
import com.teltavel.rsmc.container.ContainerCompostBin
import com.teltavel.rsmc.container.ContainerLibrary
import net.minecraft.client.gui.GuiComponent
import net.minecraft.client.gui.screens.MenuScreens
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.inventory.AbstractContainerMenu

/**
 * The plain screen of a menu: its slots on a grey panel [height] high. Clicks on the slots (the
 * shop's page buttons among them) go to the menu.
 */
open class ScreenMenu<T : AbstractContainerMenu>(menu: T, inventory: Inventory, title: Component, height: Int = 166) :
    AbstractContainerScreen<T>(menu, inventory, title) {

    /**
     * The shop passes 240. Every other menu keeps the default 166.
     */
    init {
        f_97727_ = height
    }

    override fun m_7286_(poses: PoseStack, partialTicks: Float, mouseX: Int, mouseY: Int) {
        // Only a flat grey rectangle over the panel area is drawn. The FF alpha makes it opaque,
        // so nothing behind shows through.
        GuiComponent.m_93172_(poses, guiLeft, guiTop, guiLeft + f_97726_, guiTop + f_97727_, 0xFFC6C6C6.toInt())
    }

    companion object {
        /**
         * Gives each of the mod's menus its screen; the shop's is taller, its player slots being
         * below the page buttons.
         */
        fun register() {
            for (type in listOf(ContainerLibrary.crafting, ContainerLibrary.smelter, ContainerLibrary.anvil, ContainerLibrary.crucible)) {
                // The lambda takes the base menu type, so one factory serves all four menu types.
                MenuScreens.register(type) { menu: AbstractContainerMenu, inv, title -> ScreenMenu(menu, inv, title) }
            }
            MenuScreens.register(ContainerLibrary.shop) { menu: AbstractContainerMenu, inv, title -> ScreenMenu(menu, inv, title, 240) }
            // The cast holds only while carpenterTable creates ContainerCarpenterTable menus.
            // Otherwise it throws ClassCastException when the screen opens. The same applies to
            // the compost bin below.
            MenuScreens.register(ContainerLibrary.carpenterTable) { menu: AbstractContainerMenu, inv, title -> ScreenCarpenterTable(menu as ContainerCarpenterTable, inv, title) }
            MenuScreens.register(ContainerLibrary.compostBin) { menu: AbstractContainerMenu, inv, title -> ScreenCompostBin(menu as ContainerCompostBin, inv, title) }
        }
    }
}
