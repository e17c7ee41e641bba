package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * A note standing for items of one kind; the item is kept in the tag.
 */
class ItemBanknote(props: Properties) : Item(props) {
    companion object {
        /**
         * count notes of the stack's item, or, given a note, count of the item it stands for.
         */
        fun tryNote(stack: ItemStack, count: Int): ItemStack {
            val tag = stack.m_41783_()
            // Only a note that carries a tag is unwrapped; a bare note falls through and is noted
            // like any other item.
            if (stack.m_41720_() is ItemBanknote && tag != null)
                return ItemStack.of(tag.getCompound("item")).apply { m_41764_(count) }
            // The stored item is saved with 1 and the returned stack gets count, so the amount
            // lives only in the returned stack.
            val item = stack.m_41777_().apply { m_41764_(1) }.save(CompoundTag())
            return ItemLibrary.banknote.get().stack(count).apply { m_41784_().put("item", item) }
        }
    }
}
