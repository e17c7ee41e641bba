package com.teltavel.rsmc.util.inventory

import kotlin.math.min
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * The player's inventory. With [allowClientSide] false it does nothing on the client: nothing is
 * counted, used up or added there.
 */
class PlayerInventoryManager(private val player: Player, allowClientSide: Boolean = true) : InventoryManager() {
    /**
     * Fixed at construction; the side is not checked again.
     */
    private val active = allowClientSide || !player.f_19853_.f_46443_

    /**
     * Main inventory and offhand, not armour. These are the live stacks, so shrinking them changes
     * the inventory.
     */
    private val stacks: List<ItemStack>
        get() = if (active) player.inventory.items + player.inventory.offhand else emptyList()

    override fun getCount(pred: (ItemStack) -> Boolean): Int = stacks.filter { !it.m_41619_() && pred(it) }.sumOf { it.m_41613_() }

    /**
     * Counts the items of the same kind and tag as [stack].
     */
    fun getCount(stack: ItemStack): Int = getCount { ItemStack.isSameItemSameTags(it, stack) }

    override fun consumeItem(count: Int, pred: (ItemStack) -> Boolean) {
        var remaining = count
        for (stack in stacks) {
            if (remaining <= 0) return
            if (stack.m_41619_() || !pred(stack)) continue
            val taken = min(remaining, stack.m_41613_())
            stack.m_41774_(taken)
            remaining -= taken
        }
    }

    fun consumeItem(stack: ItemStack, count: Int) {
        // Copied first, since stack may itself be in the inventory and shrink while matching.
        val template = stack.m_41777_()
        consumeItem(count) { ItemStack.isSameItemSameTags(it, template) }
    }

    /**
     * Takes one item of that kind, whatever its tags.
     */
    fun consumeItem(item: Item) = consumeItem(1) { it.m_150930_(item) }

    /**
     * Returns how many items did not fit. With [callPlayer] the player's own pickup does the
     * adding; else the stack is merged into the main inventory here.
     */
    fun addItem(stack: ItemStack, callPlayer: Boolean = true): Int {
        if (!active) return stack.m_41613_()
        if (callPlayer) {
            // Whatever the player's add leaves in stack is returned as not fitted.
            player.m_36356_(stack)
            return stack.m_41613_()
        }
        val items = player.inventory.items
        // Tops up matching stacks first. With 70 items and a slot of 60 at max 64, 4 go there,
        // then 64 and 2 go into empty slots.
        for (slot in items) {
            if (stack.m_41619_()) break
            if (slot.m_41619_() || !ItemStack.isSameItemSameTags(slot, stack)) continue
            val moved = min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_())
            slot.m_41764_(slot.m_41613_() + moved)
            stack.m_41774_(moved)
        }
        for (index in items.indices) {
            if (stack.m_41619_()) break
            if (items[index].m_41619_()) items[index] = stack.m_41620_(min(stack.m_41613_(), stack.m_41741_()))
        }
        return stack.m_41613_()
    }
}
