/*
 * Needs Strength and Defence 70; gives melee accuracy 6, power 3 and defence 55.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes

object BarrowsDharokHead : BarrowsPieceStats(Skills.STRENGTH, CombatTypes.melee, 6, 3, 55)
