package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.skill.SkillRequirements

/**
 * Keyed by skill name; a later entry for the same skill replaces an earlier one.
 */
fun SkillRequirements.toMapSkillDef(): Map<String, MapSkillDef> =
    map { it.toDef() }.associate { it.skill!! to MapSkillDef(it.level, it.exp, it.useEffective) }

/**
 * The definition that resolves back to this script: its registered name and properties.
 */
fun BaseScript.toDef(): ScriptDef =
    ScriptDef(RSMCPlugins.pluginManager.getName(this), getProperties().filterValues { it != null }.mapValues { it.value!! })

/**
 * The arguments of a script function call, with the shared plugin properties as `properties`.
 */
fun getArgs(args: Map<String, Any>): Map<String, Any> = mapOf<String, Any>("properties" to RSMCPlugins.properties) + args
