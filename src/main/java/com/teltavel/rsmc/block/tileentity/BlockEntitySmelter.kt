/*
 * A per-player smelter whose instances hold ten slots and a recipe from SmeltingRecipes. Recipe
 * choice and progress are handled by RecipeManagerMultiInventoryData. This block entity only finds
 * the player's instance and forwards calls to it, with RecipeType.SMELTER.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerSmelter
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.smithing.SmeltingRecipes
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

class BlockEntitySmelter(pos: BlockPos, state: BlockState) :
    BlockEntityMultiInventory<BlockEntitySmelter.Data>(BlockEntityLibrary.smelter.get(), pos, state, ::Data),
    MenuProvider {

    /**
     * Creates an empty instance for a player who has none before rechecking their recipe.
     */
    fun updateRecipe(player: Player) {
        getInstanceData(player.m_142081_()).updateRecipe(player)
    }

    /**
     * The shared logic runs with RecipeType.SMELTER, which sets which recipes this station
     * accepts.
     */
    override fun updateInstance(data: Data, world: Level, player: Player, amount: Int): Boolean =
        data.updateInstance(world, player, amount, RecipeType.SMELTER)

    override fun m_7208_(windowID: Int, pInv: Inventory, pEnt: Player): AbstractContainerMenu =
        ContainerSmelter(windowID, pInv, this)

    override fun m_5446_(): Component = TranslatableComponent(ItemLibrary.smelter.get().m_7705_())

    /**
     * A 3×3 grid in slots 0 to 8 and the output in slot 9.
     */
    class Data : RecipeManagerMultiInventoryData(10, 9, SmeltingRecipes)
}
