/*
 * Runs a villager's shop screen. The constructor finds the shop inventory for the entity id and
 * builds 54 paginated shop slots, the player's slots and two page buttons. m_150399_ turns pickup
 * and quick-move clicks into purchases or sales. Each shop slot reads its contents through an
 * offset lambda over currentPageIndex, so flipping pages changes which shop items the same slots
 * show. Buying takes gold pieces from the player's rsmc data and moves items into their inventory.
 * Selling merges items into the shop inventory and pays gold only for what merged.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.bank.ContainerBank
import com.teltavel.rsmc.container.inventory.InventoryShop
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.PaginatedSlot
import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.Shop
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import net.minecraft.Util
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.npc.Villager
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.ClickType
import net.minecraft.world.item.ItemStack
import kotlin.math.min

class ContainerShop(windowId: Int, playerInventory: Inventory, entityId: Int) : AbstractContainerMenu(ContainerLibrary.shop, windowId) {
    private val playerInventory: Inventory
    private val shopInventory: InventoryShop

    private var currentPageIndex: Int = 0

    private val pageNext: SlotButton
    private val pagePrev: SlotButton

    init {
        this.playerInventory = playerInventory

        // Construction fails with IllegalArgumentException when the id does not resolve to a
        // Villager or no matching shop is found, so a menu never exists without a shop inventory.
        this.shopInventory = (playerInventory.f_35978_.f_19853_.m_6815_(entityId) as? Villager)?.let {
            EntityShops.findMatchingShop(it)
        } ?: throw IllegalArgumentException("villager does not have a shop inventory")

        // Both buttons use negative indices, -2 and -3, and sit at y 130: next at x 152 and prev
        // at x 8. A click flips the page and then calls m_38946_.
        pageNext = pageButton(-2, 152, 1)
        pagePrev = pageButton(-3,8, -1)
        initSlots()
    }

    fun getCurrentPage() = shopInventory.pageList[currentPageIndex]
    fun getShop(): Shop? = shopInventory.shop
    fun getTotalPages() = shopInventory.totalPages

    private fun pageButton(index: Int, x: Int, step: Int) = SlotButton(shopInventory, index, x, 130) {
        flipPages(step)
        m_38946_()
    }

    private fun flipPages(step: Int): Int {
        val total = shopInventory.totalPages
        // Wraps in both directions. With 4 pages, index 0 stepping -1 gives ((0 - 1) % 4 + 4) % 4
        // = 3, and index 3 stepping +1 gives 0.
        currentPageIndex = ((currentPageIndex + step) % total + total) % total
        return getCurrentPageIndex()
    }

    fun getCurrentPageIndex(): Int {
        // Resets to the first page when the page count has shrunk below the stored index.
        if(currentPageIndex >= shopInventory.totalPages)
            currentPageIndex = 0
        return currentPageIndex
    }

    private fun initSlots() {
        // 6 rows of 9 slots, offset by the current page
        val offset = { currentPageIndex * InventoryShop.PAGE_SIZE }
        for (j in 0 until 6) {
            for (i in 0 until 9) {
                m_38897_(PaginatedSlot(shopInventory, i + j * 9, 8 + i * 18, 18 + j * 18, offset))
            }
        }

        addPlayerSlots(playerInventory, 8, 158) { m_38897_(it) }

        // The buttons are added after the player slots, so they take the last menu slot indices.
        m_38897_(pagePrev)
        m_38897_(pageNext)
    }

    /**
     * Returns an empty stack and moves nothing; quick moves are treated as trades in m_150399_.
     */
    override fun m_7648_(playerIn: Player, index: Int): ItemStack {
        return ItemStack.f_41583_
    }

    override fun m_6875_(player: Player): Boolean {
        return true
    }

    /**
     * Only PICKUP or QUICK_MOVE clicks with dragType 0 and a slot id other than -999 are handled.
     * Every other click returns without calling the superclass, so no ordinary item moving happens
     * in this menu.
     */
    override fun m_150399_(slotId: Int, dragType: Int, clickType: ClickType, player: Player) {
        if(clickType != ClickType.PICKUP && clickType != ClickType.QUICK_MOVE)
            return
        if(slotId == -999)
            return
        if(dragType != 0)
            return

        val slot = m_38853_(slotId)
        if(slot is SlotButton){
            slot.onClick()
            return
        }

        // The shop slots were added first, so ids below PAGE_SIZE belong to the shop and higher
        // ids belong to the player.
        val isShop = slotId < InventoryShop.PAGE_SIZE
        val shop = shopInventory.shop
        val stack = slot.m_7993_()
        // Quick move attempts min(m_41741_, m_41613_) items, for example min(64, 40) = 40. A
        // pickup attempts one item.
        val itemAttempt = if(clickType == ClickType.QUICK_MOVE) min(stack.m_41741_(), stack.m_41613_()) else 1

        if(shop != null) {
            if(isShop) {
                // Items with no buy price (null) are ignored silently; the same applies to sell
                // prices below.
                shop.getBuyPrice(stack)?.let { itemCost ->
                    handlePlayerBuying(player, stack, itemCost, itemAttempt)
                }
            } else {
                shop.getSellPrice(stack)?.let { itemCost ->
                    handlePlayerSelling(player, stack, itemCost, itemAttempt)
                }
            }
        }
    }

    private fun handlePlayerBuying(player: Player, stack: ItemStack, costEach: Int, tradeAmount: Int){
        // Uses integer division: 250 gold at 30 each affords 8.
        val maxAfford = player.rsmc.goldPieces / costEach
        if(maxAfford == 0){
            if (player.f_19853_.f_46443_) {
                player.m_6352_(TranslatableComponent("info.shop.cant_afford"), Util.f_137441_)
            }
            return
        }
        val countBeforeMerge = min(maxAfford, tradeAmount)
        // Takes the items out of the shop's stack; anything the player cannot hold is added back
        // below.
        val boughtStack = stack.m_41620_(countBeforeMerge)

        val manager = PlayerInventoryManager(player, allowClientSide = false)
        val countNotMerged = manager.addItem(boughtStack, callPlayer = false)
        val countSold = countBeforeMerge - countNotMerged
        stack.m_41764_(stack.m_41613_() + countNotMerged) // return to the shop what could not be bought

        // Charges only for what arrived. Buying 8 at 30 each with 3 left over costs 5 * 30 = 150
        // gold.
        player.rsmc.addGoldPieces(player, -countSold * costEach)
    }

    private fun canSellItemHere(stack: ItemStack): Boolean
        = shopInventory.shop?.isItemValid(stack) ?: false

    private fun handlePlayerSelling(player: Player, stack: ItemStack, costEach: Int, tradeAmount: Int){
        // Rejects items the shop does not accept, and prices of zero or less.
        if(!canSellItemHere(stack) || costEach <= 0) {
            if (player.f_19853_.f_46443_) {
                player.m_6352_(TranslatableComponent("info.shop.cant_sell"), Util.f_137441_)
            }
            return
        }

        val amountSold = min(stack.m_41613_(), tradeAmount)
        val soldStack = stack.m_41620_(amountSold)
        // Merges into shop slots 0 until pageSize; anything that does not fit stays in soldStack.
        ContainerBank.moveItemStackIgnoringMaxSize(soldStack, 0, shopInventory.pageSize, f_38839_)
        val countAfterMerge = soldStack.m_41613_()
        stack.m_41764_(stack.m_41613_() + countAfterMerge) // return to the player what could not be sold

        // Selling 10 at 5 each with 4 unmerged pays 5 * 6 = 30 gold. If nothing merged, the method
        // returns without paying.
        val totalSold = amountSold - countAfterMerge
        if (totalSold == 0){
            return
        }
        player.rsmc.addGoldPieces(player, costEach * totalSold)
    }

}
