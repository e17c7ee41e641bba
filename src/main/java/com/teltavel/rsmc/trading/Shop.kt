package com.teltavel.rsmc.trading

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.plugins.api.PluginObject
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.Villager
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraft.world.item.ItemStack

/**
 * A villager's shop: its stock by slot, what it charges (value × buy) and pays (value × sell),
 * and the scripts that choose what it buys. villagerLevel null means any level.
 */
class Shop(
    val id: String,
    val stock: List<Stock>,
    val buy: Double,
    val sell: Double,
    val entityType: EntityType<*>,
    val profession: VillagerProfession,
    val villagerLevel: Int?,
    val scripts: Map<String, ShopScript>,
) : PluginObject {
    /**
     * amount items in slot; price replaces the item's value when given.
     */
    class Stock(val stack: ItemStack, val slot: Int, val amount: Int, val price: Int?)

    fun matches(villager: Villager): Boolean {
        val data = villager.villagerData
        /**
         * A null villagerLevel matches any level.
         */
        return villager.type == entityType && data.profession == profession && (villagerLevel == null || data.level == villagerLevel)
    }

    /**
     * The stock's price, else the stack's own value (its "value" tag), else the item's; null when
     * the item has none.
     */
    private fun getValue(stack: ItemStack): Int? =
        stock.firstOrNull { it.price != null && ItemStack.isSameItemSameTags(it.stack, stack) }?.price
            ?: stack.m_41783_()?.takeIf { it.contains("value") }?.m_128451_("value")
            ?: ItemValues.getValue(stack.m_41720_()).takeIf { it > 0 }

    /**
     * Rounded up: value 7 at buy 1.5 costs 11. A "value" tag counts even at 0, but an item value
     * of 0 or less counts as none.
     */
    fun getBuyPrice(stack: ItemStack): Int? = getValue(stack)?.let { Math.ceil(it * buy).toInt() }

    /**
     * Rounded down: value 7 at sell 0.5 pays 3.
     */
    fun getSellPrice(stack: ItemStack): Int? = getValue(stack)?.let { (it * sell).toInt() }

    /**
     * A shop with no scripts buys nothing.
     */
    fun isItemValid(stack: ItemStack): Boolean = scripts.values.any { it.isItemValid(this, stack) }

    /**
     * Compares by item only; tags are not compared.
     */
    fun sells(stack: ItemStack): Boolean = stock.any { it.stack.m_41720_() === stack.m_41720_() }

    companion object {
        const val DEFAULT_BUY = 1.0
        const val DEFAULT_SELL = 0.5
    }
}
