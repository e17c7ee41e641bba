package com.teltavel.rsmc.item

import com.teltavel.rsmc.recipe.combine.CombinationRecipes
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.ClickAction
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * An item that, carried and clicked onto another stack in a menu, makes their combination recipe
 * (this stack is the active one). Without a recipe the click goes on as usual.
 */
open class ItemCombinable(props: Properties) : Item(props) {
    override fun m_142207_(stack: ItemStack, slot: Slot, action: ClickAction, player: Player): Boolean {
        val passive = slot.m_7993_()
        // A stack the slot will not give up (a recipe's shown output) is not combined.
        if (passive.m_41619_() || !slot.m_8010_(player)) return false
        // With no recipe for this pair the click is not taken, and the menu handles it as usual.
        val result = CombinationRecipes.getCraftingResult(stack, passive, player) ?: return false
        // The client's click only mirrors the server's, which crafts.
        if (!player.f_19853_.f_46443_) {
            // Requirements are applied before the outputs are given, and the slot is touched last.
            result.requirements.applyAll(player, result.recipeResult.onComplete())
            result.recipeResult.output.forEach { PlayerInventoryManager(player).addItem(it) }
            slot.m_6654_()
        }
        // True on both sides when a recipe matches, so the client does not also run the usual
        // click.
        return true
    }
}
