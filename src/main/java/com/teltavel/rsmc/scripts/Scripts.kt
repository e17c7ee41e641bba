package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.skill.SkillRequirements

/**
 * Keyed by skill name; a later entry for the same skill replaces an earlier one.
 */
fun SkillRequirements.toMapSkillDef(): Map<String, MapSkillDef> =
    map { it.toDef() }.associate { it.skill!! to MapSkillDef(it.level, it.exp, it.useEffective) }
