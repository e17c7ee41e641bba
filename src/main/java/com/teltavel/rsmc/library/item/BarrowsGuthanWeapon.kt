/*
 * Needs only Attack 70; gives melee accuracy and power of 70, with no defence.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes

object BarrowsGuthanWeapon : BarrowsPieceStats(Skills.ATTACK, CombatTypes.melee, 70, 70)
