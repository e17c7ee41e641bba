/*
 * Artisan table block entity that keeps separate Data for each player through
 * BlockEntityMultiInventory. It opens a ContainerArtisanTable menu titled with the artisan table
 * item's translation key. updateRecipe forwards to the calling player's Data, and updateInstance
 * advances that Data against ArtisanRecipes under RecipeType.ARTISAN.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerArtisanTable
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipes

import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

class BlockEntityArtisanTable(pos: BlockPos, state: BlockState) :
    BlockEntityMultiInventory<BlockEntityArtisanTable.Data>(BlockEntityLibrary.artisanTable.get(), pos, state, ::Data),
    MenuProvider {

    fun updateRecipe(player: Player) {
        getInstanceData(player.m_142081_()).updateRecipe(player)
    }

    /**
     * The caller chooses the Data; the result is whatever that Data reports for the given amount.
     */
    override fun updateInstance(
        data: Data,
        world: Level,
        player: Player,
        amount: Int
    ): Boolean = data.updateInstance(world, player, amount, RecipeType.ARTISAN)

    override fun m_7208_(windowID: Int, pInv: Inventory, pEnt: Player): AbstractContainerMenu =
        ContainerArtisanTable(windowID, pInv, this)

    override fun m_5446_(): Component =
        TranslatableComponent(ItemLibrary.artisanTable.get().m_7705_())
    
    class Data : RecipeManagerMultiInventoryData(11, 10, ArtisanRecipes)
}
