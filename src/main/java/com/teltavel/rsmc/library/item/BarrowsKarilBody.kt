/*
 * Needs Ranged and Defence 70; gives ranged accuracy 10, power 4 and defence 85.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes

object BarrowsKarilBody : BarrowsPieceStats(Skills.RANGED, CombatTypes.ranged, 10, 4, 85)
