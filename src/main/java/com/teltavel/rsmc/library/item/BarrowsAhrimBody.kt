package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes

/**
 * Needs Magic and Defence 70; gives magic accuracy 10, power 4 and defence 85.
 */
object BarrowsAhrimBody : BarrowsPieceStats(Skills.MAGIC, CombatTypes.magic, 10, 4, 85)
