/*
 * Needs Ranged and Defence 70; gives ranged accuracy 6, power 3 and defence 55.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes

object BarrowsKarilHead : BarrowsPieceStats(Skills.RANGED, CombatTypes.ranged, 6, 3, 55)
