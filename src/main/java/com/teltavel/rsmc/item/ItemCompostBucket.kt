package com.teltavel.rsmc.item

import com.teltavel.rsmc.block.tileentity.BlockEntityFarming
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.core.BlockPos
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level

/**
 * A bucket of compost from the compost bin; its tag "compost" holds the attribute points.
 */
class ItemCompostBucket(props: Properties) : Item(props), SpecialContainerItem {

    /**
     * Called when a recipe uses the bucket; the tag is set to null, which takes the compost with
     * it.
     */
    override fun useContainerItem(stack: ItemStack) {
        stack.m_41751_(null)
    }

    companion object {
        /**
         * Gives the plant at pos the bucket's compost (kept in the plant's compost field) and
         * swaps the bucket for an empty one.
         */
        fun applyCompost(stack: ItemStack, inv: PlayerInventoryManager, world: Level, pos: BlockPos) {
            // With no farming block entity at pos nothing is applied and nothing is consumed.
            val farming = world.m_7702_(pos) as? BlockEntityFarming ?: return
            farming.applyCompost(stack.m_41784_().getCompound("compost"))
            // Only one filled bucket is consumed and one empty bucket added, even from a larger
            // stack.
            inv.consumeItem(stack, 1)
            inv.addItem(Items.BUCKET.stack)
        }
    }
}
