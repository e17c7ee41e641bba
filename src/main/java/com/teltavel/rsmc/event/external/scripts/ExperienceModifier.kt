/*
 * Scales every experience gain that passes through ModifyExpEvent. A per-skill factor is used when
 * one exists for the event's skill; otherwise the global multiplier applies. Provider fills in 1.0
 * and an empty map for missing settings.
 */
package com.teltavel.rsmc.event.external.scripts

import com.teltavel.rsmc.event.external.EventHandlerScript
import com.teltavel.rsmc.event.external.ScriptEventHandler
import com.teltavel.rsmc.event.skill.ModifyExpEvent
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.getSkills
import com.teltavel.rsmc.skill.SkillBase

class ExperienceModifier(private val multiplier: Double, private val bySkill: Map<SkillBase, Double>) : EventHandlerScript {
    override fun registerEvents(handler: ScriptEventHandler) {
        handler[ModifyExpEvent::class] = ::onExp
    }

    private fun onExp(event: ModifyExpEvent) {
        val mod = bySkill[event.skill.skillBase]
        // The per-skill factor replaces the global one rather than stacking with it. With a
        // multiplier of 2.0 and a skill factor of 1.5, 10 exp becomes 15, not 30.
        event.exp = event.exp * (mod ?: multiplier)
    }

    class Provider(private val multiplier: Double?, private val bySkill: Map<String, Double>?) : BuiltinProvider<ExperienceModifier> {
        override fun getScript(manager: PluginManager): ExperienceModifier {
            // A script is returned even when both settings are null. It then multiplies exp by
            // 1.0, leaving it unchanged.
            return ExperienceModifier(multiplier ?: 1.0, bySkill?.getSkills()?.toMap() ?: mapOf())
        }
    }
}
