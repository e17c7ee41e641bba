/*
 * Reverses set assembly by turning a container holding a single set item back into the items of
 * the set named in its tag. getResult reads the "setName" string, looks it up in ItemSets and
 * returns that set's items. An empty container, several stacks, a different item, no tag or an
 * unknown name all give null.
 */
package com.teltavel.rsmc.recipe.artisan.scripts

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.propMap
import com.teltavel.rsmc.item.plugin.sets.ItemSets
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.getItems
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player

class ArtisanItemSetDismantle(
    private val progress: Int?,
) : RecipeScript {
    override fun getResult(player: Player, container: Container): RecipeResult? {
        val items = container.getItems()
        // Only exactly one stack is accepted; empty or multi-stack contents end here.
        val itemSetStack = (if (items.size == 1) items.first() else null) ?: return null
        if (itemSetStack.m_41720_() != ItemLibrary.itemSet.get()) return null
        // The null-safe call stops the lookup when the stack carries no tag.
        val setName = itemSetStack.m_41783_()?.m_128461_("setName") ?: return null
        val itemSet = ItemSets.get(setName) ?: return null
        // When progress was not configured, 80 is used, the same default as assembly.
        return RecipeResult(itemSet.items.toList(), progress ?: 80)
    }

    override fun getProperties(): Map<String, Any?> = propMap(::progress)

    class Provider(
        val progress: Int?,
    ) : BuiltinProvider<ArtisanItemSetDismantle> {
        override fun getScript(manager: PluginManager): ArtisanItemSetDismantle {
            return ArtisanItemSetDismantle(progress)
        }
    }
}
