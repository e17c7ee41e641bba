/*
 * Registers three capability types with Forge and pairs each named capability with a factory that
 * builds the provider to attach it to a game object. Each CapPair resolves its Capability from a
 * type token, builds a resource location in the "rsmc" namespace, and adds a fresh provider to an
 * AttachCapabilitiesEvent; getFor reads the capability back from any provider.
 */
package com.teltavel.rsmc.capability

import com.teltavel.rsmc.capability.script.ScriptData
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.item.capability.CompostData
import com.teltavel.rsmc.item.capability.CompostProvider
import com.teltavel.rsmc.item.orNull
import com.teltavel.rsmc.statuseffects.StatusEffectManager
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.CapabilityManager
import net.minecraftforge.common.capabilities.CapabilityToken
import net.minecraftforge.common.capabilities.ICapabilityProvider
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent
import net.minecraftforge.event.AttachCapabilitiesEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object Capabilities {
    /**
     * C is the type of object handed to provider when attaching: LivingEntity for the entity
     * pairs, any ICapabilityProvider for the others.
     */
    class CapPair<T, C>(
        name: String,
        token: CapabilityToken<T>,
        val provider: (C) -> ICapabilityProvider
    ) {
        private val location = ResourceLocation("rsmc", name)

        /**
         * The anonymous CapabilityToken subclass passed in carries the generic type T that this
         * lookup resolves.
         */
        val capability: Capability<T> = CapabilityManager.get(token)

        /**
         * Queries target with no side argument and passes the result through orNull.
         */
        fun getFor(target: ICapabilityProvider) = target.getCapability(capability).orNull()

        fun attach(event: AttachCapabilitiesEvent<*>, obj: C) {
            // Every call builds a new provider from obj, keyed by location, so each attached
            // object gets its own instance.
            event.addCapability(location, provider(obj))
        }
    }

    @Suppress("unused")
    @SubscribeEvent
    fun registerCapabilities(event: RegisterCapabilitiesEvent) {
        event.register(RSMCData::class.java)
        event.register(StatusEffectManager::class.java)
        event.register(ScriptData::class.java)
    }

    /**
     * The name becomes the location path, giving rsmc:rsmc here.
     */
    val rsmc = CapPair<RSMCData, LivingEntity>("rsmc", object : CapabilityToken<RSMCData>() {}, ::rsmcProvider)

    val statusEffects = CapPair<StatusEffectManager, LivingEntity>("status_effects", object : CapabilityToken<StatusEffectManager>() {}, ::statusEffectsProvider)

    val scriptData = CapPair<ScriptData, ICapabilityProvider>("script_data", object : CapabilityToken<ScriptData>() {}, ::scriptDataProvider)

    /**
     * Compost ignores the target and creates a fresh CompostProvider on each attach.
     */
    val compost = CapPair<CompostData, ICapabilityProvider>("compost", object : CapabilityToken<CompostData>() {}) {
        CompostProvider()
    }
}
