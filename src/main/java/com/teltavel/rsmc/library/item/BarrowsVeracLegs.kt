/*
 * Verac's legs stats: Attack skill, melee combat type, values 8, 3 and 70.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes

object BarrowsVeracLegs : BarrowsPieceStats(Skills.ATTACK, CombatTypes.melee, 8, 3, 70)
