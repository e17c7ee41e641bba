/*
 * Needs only Ranged 70; gives ranged accuracy and power of 70, with no defence.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes

object BarrowsKarilWeapon : BarrowsPieceStats(Skills.RANGED, CombatTypes.ranged, 70, 70)
