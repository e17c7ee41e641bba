package com.teltavel.rsmc

import com.teltavel.rsmc.capability.Capabilities
import com.teltavel.rsmc.command.CommandTransferCoins
import com.teltavel.rsmc.data.loadRSMCData
import com.teltavel.rsmc.data.saveRSMCData
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.packets.RSMCPacketHandler
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.AttachCapabilitiesEvent
import net.minecraftforge.event.RegisterCommandsEvent
import net.minecraftforge.event.server.ServerStartingEvent
import net.minecraftforge.event.server.ServerStoppingEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.common.Mod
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
        val modBus = FMLJavaModLoadingContext.get().modEventBus
        ItemLibrary.items.register(modBus)
        modBus.register(Capabilities)
        modBus.register(this)
        MinecraftForge.EVENT_BUS.register(this)
    }

    @SubscribeEvent
    fun setup(event: FMLCommonSetupEvent) {
        RSMCPacketHandler.register()
    }

    @SubscribeEvent
    fun attachCapabilities(event: AttachCapabilitiesEvent<*>) {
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
        loadRSMCData()
    }

    @SubscribeEvent
    fun serverStopping(event: ServerStoppingEvent) {
        saveRSMCData()
    }
}
