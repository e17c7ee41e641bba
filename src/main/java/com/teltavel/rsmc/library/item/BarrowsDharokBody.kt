/*
 * Needs Strength and Defence 70; gives melee accuracy 10, power 4 and defence 85.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes

object BarrowsDharokBody : BarrowsPieceStats(Skills.STRENGTH, CombatTypes.melee, 10, 4, 85)
