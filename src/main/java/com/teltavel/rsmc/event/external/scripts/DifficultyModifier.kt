/*
 * Adjusts self-rolls of non-player entities according to the world's difficulty. On each
 * RollEvent.Self, the handler looks up the Modifier for the entity's difficulty and adds it to
 * event.scale. Players, and difficulties with no entry, are left unchanged. Provider builds the
 * map from config keys by matching Difficulty names.
 */
package com.teltavel.rsmc.event.external.scripts

import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.event.combat.RollEvent
import com.teltavel.rsmc.event.external.EventHandlerScript
import com.teltavel.rsmc.event.external.ScriptEventHandler
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import net.minecraft.world.Difficulty
import net.minecraft.world.entity.player.Player

class DifficultyModifier(private val modifiers: Map<Difficulty, Modifier>) : EventHandlerScript {
    override fun registerEvents(handler: ScriptEventHandler) {
        handler.set(RollEvent.Self::class, ::onRollSelf)
    }

    private fun onRollSelf(event: RollEvent.Self) {
        val entity = event.entity
        if(entity is Player) return
        // The value of f_19853_.m_46791_() is the key into the Difficulty map; a missing entry
        // returns without touching the event.
        val modifier = modifiers[entity.f_19853_.m_46791_()] ?: return
        event.scale += modifier
    }

    class Provider(val modifiers: Map<String, Double>?) : BuiltinProvider<DifficultyModifier> {
        override fun getScript(manager: PluginManager): DifficultyModifier? {
            val modifiers = modifiers?.let { map ->
                val values = Difficulty.values()
                map.mapNotNull { (key, value) ->
                    val difficulty = values.firstOrNull { it.name.equals(key, true) } ?: return@mapNotNull null
                    difficulty to Modifier("difficulty", value)
                }.toMap()
            }
            // A null config gives no script. An empty map still gives a script, but it never
            // changes anything.
            return modifiers?.let { DifficultyModifier(it) }
        }
    }
}
