/*
 * Smithing anvil block entity that keeps separate Data for each player through
 * BlockEntityMultiInventory. It opens a ContainerSmithingAnvil menu titled with the anvil item's
 * translation key. updateRecipe and updateProgress route a player's call to that player's Data,
 * which drives AnvilRecipes under RecipeType.ANVIL.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerSmithingAnvil
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.smithing.AnvilRecipes

import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

class BlockEntityAnvil(pos: BlockPos, state: BlockState) :
    BlockEntityMultiInventory<BlockEntityAnvil.Data>(BlockEntityLibrary.anvil.get(), pos, state, ::Data),
    MenuProvider {

    fun updateRecipe(player: Player) {
        getInstanceData(player.m_142081_()).updateRecipe(player)
    }

    override fun updateInstance(
        data: Data,
        world: Level,
        player: Player,
        amount: Int
    ): Boolean = data.updateInstance(world, player, amount, RecipeType.ANVIL)

    fun updateProgress(player: Player, amount: Int): Boolean {
        // Returns false without any progress when the block entity has no level attached.
        val world = f_58857_ ?: return false
        // Here the Data is looked up by the id from m_36316_(), while updateRecipe keys it by
        // m_142081_().
        return updateInstance(getInstanceData(player.m_36316_().id), world, player, amount)
    }

    override fun m_7208_(windowID: Int, pInv: Inventory, pEnt: Player): AbstractContainerMenu =
        ContainerSmithingAnvil(windowID, pInv, this)

    override fun m_5446_(): Component =
        TranslatableComponent(ItemLibrary.anvil.get().m_7705_())
    
    class Data : RecipeManagerMultiInventoryData(10, 9, AnvilRecipes)
}
