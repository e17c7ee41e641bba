/*
 * Tests the transfer command that moves gold coins between a player's rsmc purse and their main
 * inventory. TestMod.run returns 1 when coins moved and 0 when nothing did. coinStacks lists the
 * sizes of coin stacks in the main inventory only.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CommandTest {
    init {
        TestMod
    }

    private val coin get() = ItemLibrary.goldCoin.get()

    private fun coinStacks(player: net.minecraft.world.entity.player.Player) =
        player.inventory.items.filter { it.m_41720_() === coin }.map { it.m_41613_() }

    @Test
    fun `withdraw hands out coin stacks of at most 64 and takes the coins held`() {
        val player = TestMod.join()
        player.rsmc.addGoldPieces(player, 150)
        assertEquals(1, TestMod.run(player, "transfer withdraw 200"))
        // Asking for 200 with 150 held withdraws all 150, as stacks of 64, 64 and 22.
        assertEquals(listOf(64, 64, 22), coinStacks(player))
        assertEquals(0, player.rsmc.goldPieces)
        // With the purse empty, a withdrawal moves nothing and returns 0.
        assertEquals(0, TestMod.run(player, "transfer withdraw 5"))

        // Coins that do not fit stay in the bank.
        player.rsmc.addGoldPieces(player, 100)
        // Every slot is filled with full feather stacks, then slot 0 holds 40 coins, leaving room
        // for only 24 more coins.
        player.inventory.items.indices.forEach { player.inventory.items[it] = ItemStack(Items.FEATHER, 64) }
        player.inventory.items[0] = coin.stack(40)
        assertEquals(1, TestMod.run(player, "transfer withdraw 100"))
        // 24 coins fit in slot 0, so 100 - 24 = 76 stay in the purse.
        assertEquals(76, player.rsmc.goldPieces)
    }

    @Test
    fun `deposit takes the coins in the inventory, at most those asked for`() {
        val player = TestMod.join()
        player.m_36356_(coin.stack(10))
        assertEquals(1, TestMod.run(player, "transfer deposit 4"))
        assertEquals(4, player.rsmc.goldPieces)
        // Asking for 15 with only 6 coins left deposits those 6, bringing the purse to 10.
        assertEquals(1, TestMod.run(player, "transfer deposit 15"))
        assertEquals(10, player.rsmc.goldPieces)
        assertEquals(emptyList<Int>(), coinStacks(player).filter { it > 0 })
        assertEquals(0, TestMod.run(player, "transfer deposit 3"))
        // The coin message still shows the last deposit that moved coins (6), not the failed one.
        assertEquals(6, player.rsmc.recentCoinMessage!!.amount)
    }

    @Test
    fun `a negative amount moves nothing`() {
        val player = TestMod.join()
        player.rsmc.addGoldPieces(player, 5)
        // A negative amount returns 0 and leaves the purse at 5.
        assertEquals(0, TestMod.run(player, "transfer withdraw -3"))
        assertEquals(5, player.rsmc.goldPieces)
    }
}
