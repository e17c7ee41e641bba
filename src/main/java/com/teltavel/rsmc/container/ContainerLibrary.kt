/*
 * Registers each menu type under the rsmc namespace, paired with a factory that rebuilds the menu
 * on the client from the opening buffer. The public getters resolve the registry objects only when
 * called, so menus that pass one to their superclass must be built after registration.
 */
package com.teltavel.rsmc.container

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.MenuType
import net.minecraftforge.common.extensions.IForgeMenuType
import net.minecraftforge.network.IContainerFactory
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

/**
 * The mod's menu types. The client rebuilds each menu from what the server wrote when opening it:
 * the block position for a station, the villager's entity id for a shop.
 */
object ContainerLibrary {
    val menus: DeferredRegister<MenuType<*>> = DeferredRegister.create(ForgeRegistries.CONTAINERS, "rsmc")

    /**
     * The factory must read the buffer in the same order and types the server wrote; a station
     * reads one BlockPos and casts what it finds there to its block entity type.
     */
    private val craftingType = register("crafting") { id, inv, buf -> ContainerArtisanTable(id, inv, inv.blockEntity(buf.readBlockPos())) }
    /**
     * Reads a single int, handed to the shop menu as is.
     */
    private val shopType = register("shop") { id, inv, buf -> ContainerShop(id, inv, buf.readInt()) }
    private val smelterType = register("smelter") { id, inv, buf -> ContainerSmelter(id, inv, inv.blockEntity(buf.readBlockPos())) }
    private val anvilType = register("anvil") { id, inv, buf -> ContainerSmithingAnvil(id, inv, inv.blockEntity(buf.readBlockPos())) }
    private val compostBinType = register("compost_bin") { id, inv, buf -> ContainerCompostBin(id, inv, inv.blockEntity(buf.readBlockPos())) }
    private val crucibleType = register("crucible") { id, inv, buf -> ContainerPotionCrucible(id, inv, inv.blockEntity(buf.readBlockPos())) }
    private val carpenterTableType = register("carpenter_table") { id, inv, buf -> ContainerCarpenterTable(id, inv, inv.blockEntity(buf.readBlockPos())) }

    val crafting: MenuType<*> get() = craftingType.get()
    val shop: MenuType<*> get() = shopType.get()
    val smelter: MenuType<*> get() = smelterType.get()
    val anvil: MenuType<*> get() = anvilType.get()
    val compostBin: MenuType<*> get() = compostBinType.get()
    val crucible: MenuType<*> get() = crucibleType.get()
    val carpenterTable: MenuType<*> get() = carpenterTableType.get()

    private fun <T : AbstractContainerMenu> register(name: String, factory: IContainerFactory<T>): RegistryObject<MenuType<T>> =
        menus.register(name) { IForgeMenuType.create(factory) }

    /**
     * The cast is not checked here, so a wrong or missing block entity fails only where the result
     * is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Inventory.blockEntity(pos: BlockPos): T = f_35978_.f_19853_.m_7702_(pos) as T
}
