/*
 * Chains item-stack lookups from equipment details to weapon details to the special attack. Each
 * step gives null when the step before it has nothing.
 */
package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetail
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import net.minecraft.world.item.ItemStack

/**
 * An empty stack gives null without a lookup.
 */
fun ItemStack.getEquipmentDetails(): EquipmentDetail? = if (isEmpty) null else EquipmentDetails[m_41720_()]

fun ItemStack.getWeaponDetails(): WeaponDetails? = getEquipmentDetails()?.weaponDetails

fun ItemStack.getSpecialAttack(): SpecialAttack? = getWeaponDetails()?.special
