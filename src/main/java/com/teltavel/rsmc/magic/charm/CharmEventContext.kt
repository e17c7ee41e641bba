package com.teltavel.rsmc.magic.charm

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

/**
 * The wearer of a charm, the charm's power and the stack whose charges it spends.
 */
class CharmEventContext(val entity: LivingEntity, val power: Double, private val stack: ItemStack) {
    /**
     * This spends charges on the stack this context was built with.
     */
    fun useCharges(n: Int) = useCharges(stack, n)

    companion object {
        const val CHARGES_USED = "chargesUsed"

        /**
         * Charges spent are counted on the stack; recharging sets the count back to 0.
         */
        fun useCharges(stack: ItemStack, n: Int) {
            val tag = stack.m_41784_()
            tag.m_128405_(CHARGES_USED, tag.m_128451_(CHARGES_USED) + n)
        }

        // A stack with no tag has spent 0 charges.
        fun getChargesUsed(stack: ItemStack): Int = stack.m_41783_()?.m_128451_(CHARGES_USED) ?: 0

        fun recharge(stack: ItemStack): Boolean {
            // This returns false when nothing has been spent, and leaves the stack untouched.
            if (getChargesUsed(stack) == 0) return false
            stack.m_41784_().m_128473_(CHARGES_USED)
            return true
        }
    }
}
