package com.teltavel.rsmc.skill.combat.weapondetail

import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import net.minecraft.world.InteractionHand

/**
 * How a weapon is used: ticks between attacks, whether it can block, the hand it works from and
 * its special attack.
 */
class WeaponDetails(
    val attackSpeed: Long,
    val blockAction: Boolean,
    val hand: InteractionHand = InteractionHand.MAIN_HAND,
    val special: SpecialAttack? = null,
) {
    /**
     * Ticks between attacks; it returns attackSpeed as is, with no scaling.
     */
    val attackTime: Long get() = attackSpeed
}
