package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.event.skill.ItemProgressEvent
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraftforge.common.MinecraftForge

/**
 * Advances one player's crafting instance by amount. Returns false only when there is no current
 * recipe or a progress listener cancels. Otherwise it returns true, whether or not the craft
 * finished.
 */
fun <T : RecipeManagerMultiInventoryData> T.updateInstance(
    world: Level,
    player: Player,
    amount: Int,
    recipeType: RecipeType,
): Boolean {
    val result = currentResult ?: return false
    val recipe = result.recipeResult
    val event = ItemProgressEvent(player, recipeType, recipe.progressRequired)
    if (MinecraftForge.EVENT_BUS.post(event)) {
        return false
    }
    progress += amount
    // Compares against the event's requiredProgress, so listeners can change the threshold.
    if (progress >= event.requiredProgress) {
        // Copies, so that adding them to the inventory does not empty the recipe's own stacks.
        val craftEvent = CraftItemEvent(player, recipeType, recipe.output.map { it.m_41777_() }.toTypedArray(), recipe.successRate)
        // On the client, or when the craft event is cancelled, nothing is granted or consumed, but
        // progress still resets below.
        if (!MinecraftForge.EVENT_BUS.post(craftEvent) && !world.f_46443_) {
            if (world.f_46441_.nextDouble() < craftEvent.success) {
                val wrapper = PlayerInventoryManager(player)
                craftEvent.output.forEach { wrapper.addItem(it) }
                result.requirements.applyAll(player, recipe.onComplete())
            }
            // Inputs are used up even when the success roll fails.
            consumeItems()
        }
        resetProgress()
        updateRecipe(player)
        return true
    }
    return true
}

/**
 * Advances a station without recipes by amount; once the progress is complete, [finish] runs (on
 * the server) and the progress resets. Always true.
 */
fun MultiInventoryData.advance(world: Level, amount: Int, finish: () -> Unit): Boolean {
    progress += amount
    if (complete) {
        if (!world.f_46443_) finish()
        resetProgress()
    }
    return true
}
