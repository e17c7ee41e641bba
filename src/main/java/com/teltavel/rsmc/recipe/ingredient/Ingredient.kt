/*
 * Wraps an IngredientMatcher with a flag that decides whether a matching stack's amount is read
 * and spent as a plain count or through the stack's durability-style methods. Matching and the
 * item list go to the matcher, while getCount and use read or change the ItemStack itself. Def is
 * the serializable form: toDef fills the one field that fits the matcher's class, and
 * Def.getIngredient rebuilds an Ingredient through the PluginManager.
 */
package com.teltavel.rsmc.recipe.ingredient

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.item.toItemStackDef
import com.teltavel.rsmc.plugins.getItem
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.scripts.toDef
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike

class Ingredient(private val matcher: IngredientMatcher, private val useDurability: Boolean) : PluginObject {
    val items: List<ItemStack> = matcher.items

    fun matches(stack: ItemStack) = matcher matches stack

    /**
     * When checkTool is false this is m_41613_; otherwise it is m_41776_ minus m_41773_, so 250
     * and 10 give 240.
     */
    fun getCount(stack: ItemStack) = if(!checkTool(stack)) stack.m_41613_() else stack.m_41776_() - stack.m_41773_()

    /**
     * The count path sets m_41613_ minus amount (5 minus 2 leaves 3); the tool path hands amount,
     * player and a callback that calls m_21190_ with MAIN_HAND to m_41622_.
     */
    fun use(stack: ItemStack, amount: Int, player: Player) = if(!checkTool(stack)) stack.m_41764_(stack.m_41613_() - amount) else stack.m_41622_(amount, player) {
        it.m_21190_(InteractionHand.MAIN_HAND)
    }

    /**
     * Ingredient does not override equals, so only the companion's empty instance counts, not an
     * equal-looking copy.
     */
    val isEmpty: Boolean get() = this == empty

    override fun toDef(): Def {
        // Only the field for the matcher's own class is non-null; the other three stay null.
        return Def(
            (matcher as? ItemMatcher)?.items?.map { it.m_41720_().registryName.toString() },
            (matcher as? ItemStackMatcher)?.items?.map { it.toItemStackDef() },
            (matcher as? ListMatcher)?.ingredients?.map { it.toDef() },
            (matcher as? ScriptMatcher)?.scripts?.map { it.toDef() },
            // Only written out when set
            useDurability.takeIf { it }
        )
    }

    /**
     * Both the flag and the stack's m_41763_ must hold.
     */
    private fun checkTool(stack: ItemStack) = useDurability && stack.m_41763_()

    class Def(
        val item: List<String>? = null,
        val stack: List<ItemStackDef>? = null,
        val ingredients: List<Def>? = null,
        val scripts: List<ScriptDef>? = null,
        val useDurability: Boolean?
    ) : PluginDef<Ingredient> {
        // Unresolvable names are dropped, so an all-unknown list still gives an empty ItemMatcher
        // that wins the precedence below.
        private fun getItemMatcher() = item?.mapNotNull {
            it.getItem()?.stack
        }?.let { ItemMatcher(it) }

        private fun getStackMatcher() = stack?.map {
            it.itemStack
        }?.let { ItemStackMatcher(it) }

        private fun getIngredientMatcher(manager: PluginManager) = ingredients?.mapNotNull {
            it.getIngredient(manager)
        }?.let(::ListMatcher)

        private fun getScriptMatcher(manager: PluginManager) = scripts?.let { manager.resolve<IngredientMatcherScript>(it) }?.let { ScriptMatcher(it) }

        // Matchers are tried in order item, stack, ingredients, scripts; null only when all four
        // lists are absent.
        fun getIngredient(manager: PluginManager): Ingredient? { return Ingredient(getItemMatcher() ?: getStackMatcher() ?: getIngredientMatcher(manager) ?: getScriptMatcher(manager) ?: return null, useDurability ?: false) }
    }

    companion object {
        val empty = Ingredient(ItemMatcher(listOf(ItemStack.f_41583_)), false)

        fun item(item: ItemLike, useDurability: Boolean = false) = Ingredient(ItemMatcher(listOf(item.stack)), useDurability)

        fun items(items: List<ItemLike>, useDurability: Boolean = false) = Ingredient(ItemMatcher(items.map { it.stack }), useDurability)

        /**
         * Tool factories set useDurability; stack factories never do.
         */
        fun tool(item: ItemLike) = item(item, true)

        fun tools(items: List<ItemLike>) = items(items, true)

        fun stack(item: ItemStack) = Ingredient(ItemStackMatcher(listOf(item)), false)

        fun stacks(items: List<ItemStack>) = Ingredient(ItemStackMatcher(items), false)
    }
}
