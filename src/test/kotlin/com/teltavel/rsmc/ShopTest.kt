/*
 * Opens a villager's shop menu for a joined player and clicks its slots to buy, sell and turn
 * pages, checking chisel counts, gold pieces and shop stock. The open helper spawns a villager,
 * interacts with it and takes the player's open menu as a ContainerShop. In that menu the shop
 * slots come first, the player's inventory follows from slot 54 with the hotbar from 81, and slot
 * indices 90 and 91 act as the page buttons.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.container.ContainerShop
import com.teltavel.rsmc.container.inventory.InventoryShop
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.Villager
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.ClickType
import net.minecraft.world.item.Items
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ShopTest {
    init {
        TestMod
    }

    private val chisel get() = ItemLibrary.chisel.get()

    /** [player] right-clicks a new villager (no profession: the general store, chisels at 200 in slot 1); its shop. */
    private fun open(player: Player): ContainerShop {
        val villager = Villager(EntityType.VILLAGER, player.f_19853_)
        player.f_19853_.m_7967_(villager)
        player.interactOn(villager, InteractionHand.MAIN_HAND)
        // The cast throws if the interaction opened anything other than a shop.
        return player.f_36096_ as ContainerShop
    }

    /**
     * A left-button (0) click of the given type; PICKUP buys or sells one item, QUICK_MOVE the
     * whole stack.
     */
    private fun ContainerShop.click(slot: Int, player: Player, type: ClickType = ClickType.PICKUP) = m_150399_(slot, 0, type, player)

    private fun count(player: Player) = PlayerInventoryManager(player).getCount { it.m_41720_() === chisel }

    @Test
    fun `buying and selling at a villager's shop moves items for coins`() {
        val player = TestMod.join()
        player.rsmc.addGoldPieces(player, 650)
        val shop = open(player)
        // One chisel costs 200: 650 - 200 = 450.
        shop.click(1, player)
        assertEquals(1, count(player))
        assertEquals(450, player.rsmc.goldPieces)
        // A shift-click buys the whole stack, as far as the coins go.
        shop.click(1, player, ClickType.QUICK_MOVE)
        assertEquals(3, count(player))
        assertEquals(50, player.rsmc.goldPieces)
        assertEquals(7, shop.m_38853_(1).m_7993_().m_41613_())
        // The chisels sit in the first hotbar slot, menu slot 54 + 27; selling pays half the price.
        shop.click(81, player, ClickType.QUICK_MOVE)
        assertEquals(0, count(player))
        assertEquals(350, player.rsmc.goldPieces)
        assertEquals(10, shop.m_38853_(1).m_7993_().m_41613_())
    }

    @Test
    fun `nothing is bought without coins or room, nor sold the shop does not stock`() {
        val player = TestMod.join()
        val shop = open(player)
        // With no coins, the click buys nothing.
        shop.click(1, player)
        assertEquals(0, count(player))
        player.rsmc.addGoldPieces(player, 1000)
        // 36 full stacks fill every inventory slot, so a bought chisel would have no room.
        repeat(36) { player.m_36356_(Items.f_42398_.stack(64)) }
        shop.click(1, player)
        assertEquals(1000, player.rsmc.goldPieces)
        assertEquals(10, shop.m_38853_(1).m_7993_().m_41613_())
        // An item carrying a value of 10 in its tag, which the general store does not stock.
        val valued = Items.f_42398_.stack.apply { m_41784_().m_128405_("value", 10) }
        // Hotbar slot 0, which is menu slot 81.
        player.f_36093_.items[0] = valued
        shop.click(81, player)
        assertEquals(1000, player.rsmc.goldPieces)
        assertEquals(1, valued.m_41613_())
    }

    @Test
    fun `the page buttons turn the pages and wrap around`() {
        val player = TestMod.join()
        val shop = open(player)
        (shop.m_38853_(0).container as InventoryShop).m_6836_(54, Items.BUCKET.stack)
        assertEquals(2, shop.getTotalPages())
        // Slot 91 turns forward and wraps from the last page back to page 0.
        shop.click(91, player)
        assertEquals(1, shop.getCurrentPageIndex())
        assertEquals(Items.BUCKET, shop.m_38853_(0).m_7993_().m_41720_())
        shop.click(91, player)
        assertEquals(0, shop.getCurrentPageIndex())
        // Slot 90 turns back and wraps from page 0 to page 1.
        shop.click(90, player)
        assertEquals(1, shop.getCurrentPageIndex())
        // Page 1 holds only the bucket, so its slot 1 is empty.
        assertTrue(shop.m_38853_(1).m_7993_().m_41619_())
    }
}
