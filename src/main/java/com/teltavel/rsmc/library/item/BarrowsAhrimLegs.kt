package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes

/**
 * Needs Magic and Defence 70; gives magic accuracy 8, power 3 and defence 70.
 */
object BarrowsAhrimLegs : BarrowsPieceStats(Skills.MAGIC, CombatTypes.magic, 8, 3, 70)
