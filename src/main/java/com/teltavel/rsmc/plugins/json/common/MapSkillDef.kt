package com.teltavel.rsmc.plugins.json.common

/**
 * One skill's entry in a JSON map keyed by skill name.
 */
class MapSkillDef(val level: Int?, val exp: Double?, val useEffective: Boolean?)
