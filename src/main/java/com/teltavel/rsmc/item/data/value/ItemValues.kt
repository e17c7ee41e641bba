package com.teltavel.rsmc.item.data.value

import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.ItemValueDataManager
import com.teltavel.rsmc.recipe.RecipeManager
import com.teltavel.rsmc.recipe.combine.CombinationRecipes
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike

/**
 * Item values. Loaded after the recipes, whose builtin blocks give each output the value of its
 * inputs. The plugins' values are read before the builtin blocks too, so what the kits and
 * recipes derive starts from them.
 */
object ItemValues : ItemValueDataManager<ItemValue>("values", ItemValue.Def::class) {
    override val builtinsReadEntries = true

    /**
     * Recipe managers and CombinationRecipes load first so their builtin blocks can map values.
     */
    override fun getDependencies(list: List<DataManager<*>>): List<DataManager<*>> =
        list.filter { it is RecipeManager || it === CombinationRecipes }

    /**
     * 0 for an item with no value.
     */
    fun getValue(item: ItemLike): Int = get(item.m_5456_())?.value ?: 0

    /**
     * Adds to the current value, counting from 0 when none is set.
     */
    operator fun ItemLike.plusAssign(value: Int) {
        val item = m_5456_()
        set(item, ItemValue(getValue(item) + value))
    }

    /**
     * A kit's plain value, for an item a plugin has not valued.
     */
    fun ItemLike.baseValue(value: Int) {
        // Sets only when no value exists, so a plugin's value wins over the kit's.
        if (get(m_5456_()) == null) set(m_5456_(), ItemValue(value))
    }

    operator fun ItemLike.times(count: Int): Int = getValue(this) * count

    operator fun ItemLike.plus(value: Int): Int = getValue(this) + value

    /**
     * Outputs without a value share the value of the inputs (the first choice of each),
     * per item; nothing is set unless every input has a value.
     */
    fun doRecipeMappingWithIngredients(inputs: List<Ingredient>, outputs: List<ItemStack>) {
        // An ingredient with no choices aborts the whole mapping; empty ingredients are skipped.
        val items = inputs.filter { !it.isEmpty }.map { it.items.firstOrNull() ?: return }
        if (items.isEmpty() || items.any { get(it.m_41720_()) == null }) return
        // Each input counts with its stack size, e.g. 2 logs at 5 and 1 nail at 3 give 13.
        val total = items.sumOf { getValue(it.m_41720_()) * it.m_41613_() }
        // Outputs with a total count of zero set nothing.
        val count = outputs.sumOf { it.m_41613_() }.takeIf { it > 0 } ?: return
        // Integer division over the total output count, e.g. 13 over 4 outputs gives 3 each;
        // outputs that have a value keep it.
        outputs.map(ItemStack::m_41720_).filter { get(it) == null }.forEach { set(it, ItemValue(total / count)) }
    }
}
