/*
 * Needs Ranged and Defence 70; gives ranged accuracy 8, power 3 and defence 70.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes

object BarrowsKarilLegs : BarrowsPieceStats(Skills.RANGED, CombatTypes.ranged, 8, 3, 70)
