/*
 * Assembles a set item from a container whose stacks pair up one-to-one with the items of a
 * registered item set. getResult checks each candidate from ItemSets.allItems in turn and passes
 * the first match to the set item from ItemLibrary. The Provider only carries the optional
 * progress, which falls back to 80.
 */
package com.teltavel.rsmc.recipe.artisan.scripts

import com.teltavel.rsmc.item.plugin.sets.ItemSet
import com.teltavel.rsmc.item.plugin.sets.ItemSets
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.propMap
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.getItems
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class ArtisanItemSetAssemble(
    private val progress: Int?,
) : RecipeScript {
    override fun getResult(player: Player, container: Container): RecipeResult? {
        // Yields null, so no recipe result is offered, when no set matches or getItemSet returns
        // null.
        val itemSet = findMatchingItemSet(container.getItems())?.let { ItemLibrary.itemSet.get().getItemSet(it) }
            ?: return null
        return RecipeResult(listOf(itemSet), progress ?: 80)
    }

    override fun getProperties(): Map<String, Any?> = propMap(::progress)

    private fun findMatchingItemSet(items: List<ItemStack>): ItemSet? {
        // The first match wins, so the order of ItemSets.allItems decides between sets with
        // identical contents.
        return ItemSets.allItems.firstOrNull { checkItemSetMatch(items, it) }
    }

    private fun checkItemSetMatch(items: List<ItemStack>, itemSet: ItemSet): Boolean {
        // Equal sizes plus one removal per set entry mean every container stack is used exactly
        // once; a 3-item set never matches 4 stacks.
        if (itemSet.items.size != items.size) return false
        val mutableItems = items.toMutableList()
        for (item in itemSet.items) {
            val matchingItem = mutableItems.firstOrNull { it.m_41720_() == item.m_41720_() && ItemStack.m_41658_(it, item) }
                ?: return false
            // Removing the matched stack stops one stack from covering two identical set entries:
            // a set needing two swords fails against one sword and an axe.
            mutableItems.remove(matchingItem)
        }
        return true
    }

    class Provider(
        val progress: Int?,
    ) : BuiltinProvider<ArtisanItemSetAssemble> {
        override fun getScript(manager: PluginManager): ArtisanItemSetAssemble {
            return ArtisanItemSetAssemble(progress)
        }
    }
}
