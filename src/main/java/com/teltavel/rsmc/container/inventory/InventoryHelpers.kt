package com.teltavel.rsmc.container.inventory

import com.teltavel.rsmc.container.slots.SlotLambda
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

/**
 * Adds a size×size grid over slots 0 until size² of container; a change in any of them calls
 * onChange.
 */
fun addGridSlots(container: Container, size: Int, addSlot: (Slot) -> Any?, onChange: () -> Unit) {
    for (row in 0 until size) {
        for (col in 0 until size) {
            // The index runs row by row: for size 3, row 1 column 2 is slot 5, drawn at (66, 35).
            // Every slot accepts any stack.
            addSlot(SlotLambda(container, col + row * size, 30 + col * 18, 17 + row * 18, onChange) { true })
        }
    }
}

/**
 * Adds the 27 main inventory slots from (x, y) and the 9 hotbar slots 58 pixels below them.
 */
fun addPlayerSlots(inv: Inventory, x: Int, y: Int, addSlot: (Slot) -> Any?) {
    for (row in 0 until 3) {
        for (col in 0 until 9) {
            // Main inventory indices start at 9: row 2, column 8 is 9 + 8 + 18 = 35.
            addSlot(Slot(inv, 9 + col + row * 9, x + col * 18, y + row * 18))
        }
    }
    for (col in 0 until 9) {
        // Hotbar indices 0 to 8 come after the main rows in the menu's own slot order.
        addSlot(Slot(inv, col, x + col * 18, y + 58))
    }
}

/**
 * Saves the non-empty stacks under "Items", each with its "Slot".
 */
fun Container.write(tag: CompoundTag) {
    val items = ListTag()
    for (i in 0 until m_6643_()) {
        val stack = m_8020_(i)
        // Empty slots are skipped, so the list holds only filled ones, each tagged with its own
        // index.
        if (!stack.m_41619_()) items.add(stack.save(CompoundTag().apply { m_128405_(KEY_SLOT, i) }))
    }
    tag.put(KEY_ITEMS, items)
}

/**
 * Empties the container, then puts back the stacks saved by [write].
 */
fun Container.read(tag: CompoundTag) {
    // Clearing first means a slot absent from the tag ends up empty instead of keeping its old
    // stack.
    for (i in 0 until m_6643_()) m_6836_(i, ItemStack.f_41583_)
    // Without an Items list the container stays cleared.
    val items = tag.get(KEY_ITEMS) as? ListTag ?: return
    for (i in items.indices) {
        val item = items.getCompound(i)
        val slot = item.m_128451_(KEY_SLOT)
        // Indices outside the current size are dropped, for instance after the container shrank.
        if (slot in 0 until m_6643_()) m_6836_(slot, ItemStack.of(item))
    }
}

private const val KEY_ITEMS = "Items"
private const val KEY_SLOT = "Slot"
