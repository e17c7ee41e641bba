/*
 * Keeps villager shops by id, filled from the "shops" plugin data or built in code through
 * Builder, and finds the shop a villager opens. JSON entries only change the prices of a shop that
 * is already there as their parent; stock and scripts come from code.
 */
package com.teltavel.rsmc.trading

import com.teltavel.rsmc.container.inventory.InventoryShop
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.data.StringValueDataManager
import com.teltavel.rsmc.plugins.api.json.PluginDef
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.Villager
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike

/**
 * Villager shops by id.
 */
object EntityShops : StringValueDataManager<Shop>("shops", EntityShops.Def::class) {
    /**
     * JSON form: changes the prices of a shop registered before.
     */
    class Def(val buy: Double?, val sell: Double?) : PluginDef<Shop> {
        override fun process(name: String, parent: Shop?, manager: PluginManager) {
            // Without a parent there is no shop to change, so the entry is ignored.
            val shop = parent ?: return
            // Copies every field of the parent and overrides only what is given: buy 1.5 with no
            // sell keeps the parent's sell.
            EntityShops[name] = Shop(
                shop.id, shop.stock, buy ?: shop.buy, sell ?: shop.sell,
                shop.entityType, shop.profession, shop.villagerLevel, shop.scripts
            )
        }
    }

    /**
     * The first shop whose matches accepts the villager, wrapped in a new InventoryShop on each
     * call; null when none does.
     */
    fun findMatchingShop(villager: Villager): InventoryShop? =
        firstOrNull { it.matches(villager) }?.let { InventoryShop(it) }

    /**
     * Collects stock and scripts; getShop copies them into the Shop, so later stock or script
     * calls leave shops already built unchanged.
     */
    class Builder {
        private val stock = mutableListOf<Shop.Stock>()
        private val scripts = mutableMapOf<String, ShopScript>()

        fun stock(stack: ItemStack, slot: Int, amount: Int, price: Int? = null) {
            stock += Shop.Stock(stack, slot, amount, price)
        }

        /**
         * Turns the item into a stack and adds it through the stack overload.
         */
        fun stock(item: ItemLike, slot: Int, amount: Int, price: Int? = null) = stock(item.stack, slot, amount, price)

        /**
         * A second script under the same name replaces the first.
         */
        fun script(name: String, script: ShopScript) {
            scripts[name] = script
        }

        fun getShop(
            id: String, buy: Double, sell: Double, entityType: EntityType<*>, profession: VillagerProfession, villagerLevel: Int?
        ) = Shop(id, stock.toList(), buy, sell, entityType, profession, villagerLevel, scripts.toMap())
    }
}
