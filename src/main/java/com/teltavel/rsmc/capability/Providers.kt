/*
 * Builds capability providers that each answer one capability with a new value made per call: mod
 * data, a status-effect manager or script data. The capability is looked up through a function at
 * each query rather than held.
 */
package com.teltavel.rsmc.capability

import com.teltavel.rsmc.capability.script.ScriptData
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.statuseffects.StatusEffectManager
import net.minecraft.core.Direction
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.ICapabilityProvider
import net.minecraftforge.common.util.LazyOptional

/**
 * Answers one capability with one value made for the object it is attached to.
 */
open class ValueProvider<T>(private val capability: () -> Capability<T>, value: T) : ICapabilityProvider {
    /**
     * Every matching query gets this same optional, so all callers share one value.
     */
    private val optional = LazyOptional.of { value }

    /**
     * Any other capability, on any side, gets an empty optional.
     */
    override fun <C> getCapability(cap: Capability<C>, side: Direction?): LazyOptional<C> =
        if (cap == capability()) optional.cast() else LazyOptional.empty()
}

fun rsmcProvider(entity: LivingEntity): ICapabilityProvider = ValueProvider({ Capabilities.rsmc.capability }, RSMCData())

fun statusEffectsProvider(entity: LivingEntity): ICapabilityProvider =
    ValueProvider({ Capabilities.statusEffects.capability }, StatusEffectManager())

fun scriptDataProvider(target: ICapabilityProvider): ICapabilityProvider =
    ValueProvider({ Capabilities.scriptData.capability }, ScriptData())
