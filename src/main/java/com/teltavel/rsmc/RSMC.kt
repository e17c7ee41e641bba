/*
 * Bootstraps the mod: the loader's single construction reads configs and attaches every deferred
 * register and event handler to the mod bus or the Forge bus. The instance itself listens on both
 * buses. It takes the setup events from the mod bus and the game events (capability attachment,
 * commands, server start and stop) from the Forge bus. Common setup wires packets and seed data,
 * and client setup wires rendering, input and screens. The server lifecycle loads saved data on
 * start and writes it back on stop.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.capability.Capabilities
import com.teltavel.rsmc.command.CommandTransferCoins
import com.teltavel.rsmc.container.ContainerLibrary
import com.teltavel.rsmc.data.loadRSMCData
import com.teltavel.rsmc.data.saveRSMCData
import com.teltavel.rsmc.droptable.LogDropsHandler
import com.teltavel.rsmc.droptable.MobDrops
import com.teltavel.rsmc.eventhandler.ClientColorHandler
import com.teltavel.rsmc.eventhandler.ClientGuiRenderHandler
import com.teltavel.rsmc.eventhandler.ClientGuiScreenHandler
import com.teltavel.rsmc.eventhandler.CombatEventHandler
import com.teltavel.rsmc.eventhandler.InputEventHandler
import com.teltavel.rsmc.eventhandler.PlayerEventHandler
import com.teltavel.rsmc.item.DropCleaner
import com.teltavel.rsmc.library.biome.BiomeLibrary
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.sound.SoundLibrary
import com.teltavel.rsmc.mobvariant.MobVariantSpawn
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.screen.container.ScreenMenu
import com.teltavel.rsmc.skill.farming.data.PlantDatas
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.AttachCapabilitiesEvent
import net.minecraftforge.event.RegisterCommandsEvent
import net.minecraftforge.event.server.ServerStartingEvent
import net.minecraftforge.event.server.ServerStoppingEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

val LOGGER: Logger = LogManager.getLogger("rsmc")

/**
 * The mod's entry point: the loader constructs it once.
 */
@Mod("rsmc")
class RSMC {
    init {
        RSMCConfig.loadConfigs()
        // Deferred registers must be attached to this bus while the mod is being constructed,
        // before the registry events it carries are fired; attached later, their entries would
        // never be registered.
        val modBus = FMLJavaModLoadingContext.get().modEventBus
        ItemLibrary.blocks.register(modBus)
        ItemLibrary.items.register(modBus)
        SoundLibrary.sounds.register(modBus)
        BiomeLibrary.biomes.register(modBus)
        BlockEntityLibrary.blockEntities.register(modBus)
        ContainerLibrary.menus.register(modBus)
        EntityLibrary.entities.register(modBus)
        modBus.register(Capabilities)
        modBus.register(ClientColorHandler)
        // Registered on both buses because each @SubscribeEvent method only hears its event type
        // on the bus that posts it: setup and clientSetup come from the mod bus, and the other
        // four from the Forge bus.
        modBus.register(this)
        MinecraftForge.EVENT_BUS.register(this)
        MinecraftForge.EVENT_BUS.register(DropCleaner.Handler)
        MinecraftForge.EVENT_BUS.register(MobDrops)
        MinecraftForge.EVENT_BUS.register(MobVariantSpawn)
        MinecraftForge.EVENT_BUS.register(LogDropsHandler)
        MinecraftForge.EVENT_BUS.register(ClientGuiScreenHandler)
        MinecraftForge.EVENT_BUS.register(InputEventHandler)
        MinecraftForge.EVENT_BUS.register(CombatEventHandler)
        MinecraftForge.EVENT_BUS.register(PlayerEventHandler)
    }

    @SubscribeEvent
    fun setup(event: FMLCommonSetupEvent) {
        RSMCPacketHandler.register()
        // Common setup comes after the registries are filled, so the library seeds this reads
        // already exist.
        PlantDatas.addLibrarySeeds()
    }

    @SubscribeEvent
    fun clientSetup(event: FMLClientSetupEvent) {
        ClientGuiRenderHandler.setup()
        InputEventHandler.setup()
        ScreenMenu.register()
    }

    @SubscribeEvent
    fun attachCapabilities(event: AttachCapabilitiesEvent<*>) {
        // The event is posted for many kinds of object; anything that is not a living entity gets
        // none of the three capabilities.
        val entity = event.`object` as? LivingEntity ?: return
        Capabilities.rsmc.attach(event, entity)
        Capabilities.statusEffects.attach(event, entity)
        Capabilities.scriptData.attach(event, entity)
    }

    @SubscribeEvent
    fun registerCommands(event: RegisterCommandsEvent) {
        CommandTransferCoins.register(event.dispatcher)
    }

    @SubscribeEvent
    fun serverStarting(event: ServerStartingEvent) {
        // Saved slayer tasks name monsters the plugins register.
        RSMCPlugins.load()
        loadRSMCData()
    }

    @SubscribeEvent
    fun serverStopping(event: ServerStoppingEvent) {
        // Pairs with loadRSMCData at start, so what changed while the server ran is written once
        // as it stops.
        saveRSMCData()
    }
}
