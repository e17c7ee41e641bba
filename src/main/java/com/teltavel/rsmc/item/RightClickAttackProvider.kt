package com.teltavel.rsmc.item

import net.minecraft.world.item.ItemStack

/**
 * An item used by right click whose use the HUD shows as an attack delay.
 */
interface RightClickAttackProvider {
    /**
     * Taken per stack, so the delay may depend on the stack's tag.
     */
    fun getAttackTime(stack: ItemStack): Long
}
