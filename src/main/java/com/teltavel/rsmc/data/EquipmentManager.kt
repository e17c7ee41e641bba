/*
 * Holds an entity's fighting style, starting at ACCURATE, and a map from each mod equipment slot
 * to its stack.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.skill.combat.FightingStyle
import net.minecraft.world.item.ItemStack

/**
 * An entity's fighting style and what it wears in the mod's own slots.
 */
class EquipmentManager {
    var fightingStyle = FightingStyle.ACCURATE

    val inventory = Inventory()

    class Inventory {
        // Every slot starts with the empty stack, so get never finds a missing key.
        private val stacks = RSMCEquipmentSlot.values().associateWith { ItemStack.f_41583_ }.toMutableMap()

        operator fun get(slot: RSMCEquipmentSlot): ItemStack = stacks.getValue(slot)

        operator fun set(slot: RSMCEquipmentSlot, stack: ItemStack) {
            stacks[slot] = stack
        }

        fun getAmmo() = get(RSMCEquipmentSlot.AMMO)

        fun setAmmo(stack: ItemStack) = set(RSMCEquipmentSlot.AMMO, stack)
    }
}
