package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes

/**
 * Needs Magic and Defence 70; gives magic accuracy 6, power 3 and defence 55.
 */
object BarrowsAhrimHead : BarrowsPieceStats(Skills.MAGIC, CombatTypes.magic, 6, 3, 55)
