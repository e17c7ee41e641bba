/*
 * Needs only Strength 70; gives melee accuracy and power of 70, with no defence.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes

object BarrowsDharokWeapon : BarrowsPieceStats(Skills.STRENGTH, CombatTypes.melee, 70, 70)
