/*
 * Adds a "transfer" command whose withdraw and deposit subcommands move gold coins between the
 * player's rsmc gold-piece balance and gold coin items in their inventory. Both subcommands clamp
 * the requested amount, return 0 when nothing would move, and return 1 otherwise.
 */
package com.teltavel.rsmc.command

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.mojang.brigadier.CommandDispatcher
import net.minecraft.commands.CommandSourceStack
import net.minecraft.world.entity.player.Player

object CommandTransferCoins : RSMCCommand {
    override fun register(dispatcher: CommandDispatcher<CommandSourceStack>) {
        val command = command("transfer", 0)
            .then(literal("withdraw")
                .then(intArg("amount").executes {
                    withdraw(it.source.m_81375_(), getInt(it, "amount"))
                }))
            .then(literal("deposit")
                .then(intArg("amount").executes {
                    deposit(it.source.m_81375_(), getInt(it, "amount"))
                }))
        dispatcher.register(command)
    }

    private fun withdraw(player: Player, amount: Int): Int {
        // Clamped to between 0 and the balance, so -5 becomes 0 and 1000 with a balance of 150
        // becomes 150.
        var corrected = amount.coerceAtLeast(0).coerceAtMost(player.rsmc.goldPieces)

        if (corrected == 0) return 0
        var rem = corrected
        // Coins are handed out in stacks of at most 64, so 150 coins give stacks of 64, 64 and 22.
        while (rem > 0) {
            val stack = ItemLibrary.goldCoin.get().stack(rem.coerceAtMost(64))
            // rem is reduced before the stack is given because giving can shrink the stack's count
            // to what did not fit.
            rem -= stack.m_41613_()
            player.m_36356_(stack)
            // Coins that do not fit in the inventory stay in the bank.
            corrected -= stack.m_41613_()
        }
        // What was handed out is deducted only after every stack is given.
        player.rsmc.addGoldPieces(player, -corrected)
        return 1
    }

    private fun deposit(player: Player, amount: Int): Int {
        val inv = PlayerInventoryManager(player)
        val stack = ItemLibrary.goldCoin.get().stack
        val coins = inv.getCount(stack)
        // Clamped to between 0 and the coins carried, so asking for 500 while holding 40 deposits
        // 40.
        val corrected = amount.coerceAtLeast(0).coerceAtMost(coins)
        if (corrected == 0) return 0
        // The coin items are removed before the balance is credited with the same amount.
        inv.consumeItem(stack, corrected)
        player.rsmc.addGoldPieces(player, corrected)
        return 1
    }
}
