package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes

/**
 * Needs only Magic 70; gives magic accuracy and power of 70, with no defence.
 */
object BarrowsAhrimWeapon : BarrowsPieceStats(Skills.MAGIC, CombatTypes.magic, 70, 70)
