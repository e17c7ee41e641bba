/*
 * Defines a shaped artisan recipe. A grid of character rows, keyed to ingredients, is flattened
 * once into an input list that is used for matching, guide display, item-value mapping and the
 * reported properties. The nested Provider builds a Shaped from definition data, resolving each
 * ingredient through the PluginManager. Every successful match returns the same precomputed
 * result.
 */
package com.teltavel.rsmc.recipe.artisan.scripts

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.getStacks
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import com.teltavel.rsmc.recipe.mapInputs
import com.teltavel.rsmc.recipe.matchesShaped
import com.teltavel.rsmc.recipe.smithing.scripts.RecipesCommon
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.TitledIcon
import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import org.jline.terminal.Size

class Shaped(
    private val items: Map<Char, Ingredient>,
    private val rows: Array<String>,
    private val auxiliaryItem: Ingredient?,
    output: List<ItemStack>,
    progress: Int?,
    successRate: Double?,
    private val type: RecipeType,
    private val mapValues: Boolean,
    private val category: String?,
) : RecipeScript {
    /**
     * The width comes from the first row, so an empty rows array throws at construction. For
     * example, rows ["AB","CD","EF"] give 2 columns by 3 rows.
     */
    private val size: Size = Size(rows[0].length, rows.size)
    private val inputs: List<Ingredient> = mapInputs(items, rows)
    /**
     * Built once. When progress is null it is computed from the type and the flattened inputs, and
     * a null success rate becomes 1.0.
     */
    private val result: RecipeResult =
        RecipeResult(output, progress ?: RecipesCommon.calcProgress(type, inputs), successRate ?: 1.0)

    override fun mapItemValues() {
        if (mapValues)
            ItemValues.doRecipeMappingWithIngredients(inputs, result.output)
    }

    /**
     * A guide is produced only when a category is set. Its icon is the first output stack, so an
     * empty output list throws here.
     */
    override fun getGuide(requirements: SkillRequirements): Guide? = category?.let {
        RecipeGuide(
            ingredients = inputs.map { ingredient -> ingredient.items },
            shape = size,
            title = listOf(TranslatableComponent("guide.recipe.${type.key}.shaped")),
            result = TitledIcon(result.output.first()),
            requirements = requirements,
            category = it
        )
    }

    override fun getResult(player: Player, container: Container): RecipeResult? {
        // Slot 9 is the artisan table's auxiliary slot
        if (auxiliaryItem != null && !auxiliaryItem.matches(container.getItem(9))) return null
        return if (matchesShaped(inputs, container, size.columns, size.rows)) result else null
    }

    class Provider(
        val items: Map<Char, Ingredient.Def>,
        val rows: Array<String>,
        val output: List<ItemStackDef>,
        val auxiliaryItem: Ingredient.Def?,
        val progress: Int?,
        val successRate: Double?,
        val type: String?,
        val mapValues: Boolean?,
        val category: String?,
    ) : BuiltinProvider<Shaped> {
        override fun getScript(manager: PluginManager): Shaped? {
            // A missing type makes the provider yield no script. A name that is not a RecipeType
            // constant makes valueOf throw.
            val type = type?.let { RecipeType.valueOf(it) } ?: return null
            return Shaped(
                items.mapValues { (_, ingredient) -> ingredient.getIngredient(manager)!! },
                rows,
                auxiliaryItem?.let { it.getIngredient(manager) ?: return null },
                output.getStacks(),
                progress,
                successRate,
                type,
                mapValues ?: true,
                category
            )
        }

    }

    /**
     * The items are converted back to definitions so the reported properties mirror the Provider's
     * inputs.
     */
    override fun getProperties(): Map<String, Any?> = RecipesCommon.basicProperties(
        arrayOf("items" to items.mapValues { it.value.toDef() }, "rows" to rows),
        result = result,
        type = type,
        mapValues = mapValues,
        category = category,
        auxiliaryItem = auxiliaryItem,
        output = result.output,
    )
}
