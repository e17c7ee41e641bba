/*
 * Verac's head stats: Attack skill, melee combat type, values 6, 3 and 55.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes

object BarrowsVeracHead : BarrowsPieceStats(Skills.ATTACK, CombatTypes.melee, 6, 3, 55)
