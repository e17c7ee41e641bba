/*
 * Places crafting stations and a compost bin in both the server and client worlds, has a player
 * use them, and works their menus and screens. The artisan table and smelter test ticks the server
 * until each craft finishes and follows the damage on the knife and the mould. The anvil test
 * clicks inventory slots to note bars and merge potions. The last three tests use Example.player
 * and its client copy, click screens at offsets from guiLeft and guiTop, and check the server-side
 * menu or block entity.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.block.tileentity.BlockEntityCompostBin
import com.teltavel.rsmc.container.ContainerArtisanTable
import com.teltavel.rsmc.container.ContainerShop
import com.teltavel.rsmc.container.ContainerSmelter
import com.teltavel.rsmc.container.inventory.InventoryShop
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.capability.CompostAttribute
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.screen.container.ScreenCompostBin
import com.teltavel.rsmc.screen.container.ScreenMenu
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.client.Minecraft
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.Villager
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.ClickType
import net.minecraft.world.item.Item
import net.minecraft.world.item.Items
import net.minecraft.world.level.block.Block
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import net.minecraftforge.Example
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class StationMenusTest {
    init {
        TestMod
    }

    /**
     * A getter, so the overworld is fetched from the running server at each use.
     */
    private val level get() = Example.server.overworld()
    private val mc = Minecraft.m_91087_()

    /** Places [block] at [pos] on the server and, as the block update does, on the client; then [player] uses it. */
    private fun use(block: Block, pos: BlockPos, player: Player) {
        for (each in listOf(level, mc.f_91073_!!)) each.m_7731_(pos, block.m_49966_(), 3)
        // The block is used on the server level only, with a hit on its top face.
        block.m_6227_(block.m_49966_(), level, pos, player, InteractionHand.MAIN_HAND, BlockHitResult(Vec3(pos.x + 0.5, pos.y + 1.0, pos.z + 0.5), Direction.UP, pos, false))
    }

    private fun count(player: Player, item: Item) = PlayerInventoryManager(player).getCount { it.m_41720_() === item }

    /** Clicks (PICKUP) the menu slot of the player's inventory slot [index], which follow the station's [first] slots. */
    private fun AbstractContainerMenu.click(first: Int, index: Int, player: Player) =
        m_150399_(first + if (index < 9) 27 + index else index - 9, 0, ClickType.PICKUP, player)

    @Test
    fun `the knife and the mould survive their crafts, losing durability, and a worn-out one breaks`() {
        val player = TestMod.join()
        player.rsmc.skills[Skills.FLETCHING].currentLevel = 2
        player.rsmc.skills[Skills.CRAFTING].currentLevel = 99
        use(ItemLibrary.artisanTable.get(), BlockPos(70, 64, 70), player)
        val table = player.f_36096_ as ContainerArtisanTable
        val knife = ItemLibrary.knife.get().stack
        // Two logs go in each of slots 0 and 3, and the knife in slot 9.
        for (slot in listOf(0, 3)) table.m_38853_(slot).m_5852_(ItemLibrary.Wood.common.log.stack(2))
        table.m_38853_(9).m_5852_(knife)
        // 80 ticks finish the craft, giving 2 traps.
        repeat(80) { Example.server.tick() }
        val deadfall = ItemLibrary.deadfallTrap.get().m_5456_()
        assertEquals(2, count(player, deadfall))
        // The same knife object stays in slot 9, with 1 point of damage.
        assertSame(knife, table.m_38853_(9).m_7993_())
        assertEquals(1, knife.m_41773_())
        // One point short of its maximum damage, so the next craft wears it out.
        knife.setDamageValue(knife.m_41776_() - 1)
        repeat(80) { Example.server.tick() }
        assertEquals(4, count(player, deadfall))
        // The worn-out knife leaves slot 9 empty, while the craft still gives 2 more traps.
        assertTrue(table.m_38853_(9).m_7993_().m_41619_())

        use(ItemLibrary.smelter.get(), BlockPos(72, 64, 70), player)
        val smelter = player.f_36096_ as ContainerSmelter
        val mould = ItemLibrary.ringMould.get().stack
        // The mould, sapphire and silver bar go in slots 0, 1 and 2.
        listOf(mould, ItemLibrary.Gem.sapphire.gem.stack, ItemLibrary.Crafting.silver.bar.stack).forEachIndexed { i, it -> smelter.m_38853_(i).m_5852_(it) }
        // 200 ticks make one ring, and the mould stays with 1 point of damage.
        repeat(200) { Example.server.tick() }
        assertEquals(1, count(player, ItemLibrary.ring.get()))
        assertSame(mould, smelter.m_38853_(0).m_7993_())
        assertEquals(1, mould.m_41773_())
    }

    @Test
    fun `two 2-dose potions become one 4-dose potion and notepaper on bars gives banknotes, a wrong pair only swaps and a shown output is kept`() {
        val player = TestMod.join()
        use(ItemLibrary.anvil.get(), BlockPos(74, 64, 70), player)
        val menu = player.f_36096_
        val items = player.f_36093_.items
        val bar = ItemLibrary.Metal.bronze.bar
        val notepaper = ItemLibrary.magicNotepaper.get()
        // The bars sit in inventory slot 9 (menu slot 10, after the anvil's 10 slots) and the
        // notepaper in slot 10 (menu slot 11).
        items[9] = bar.stack(3)
        items[10] = notepaper.stack(5)
        // Picks up the bars.
        menu.click(10, 9, player)
        // Bars dropped onto notepaper are a wrong pair, so the two stacks just swap.
        menu.click(10, 10, player)
        assertEquals(notepaper, menu.carried.m_41720_())
        assertEquals(bar, items[10].m_41720_())
        assertEquals(0, count(player, ItemLibrary.banknote.get()))
        // Notepaper dropped onto the 3 bars notes them: 3 banknotes, and 5 - 3 = 2 notepaper are
        // still carried.
        menu.click(10, 10, player)
        assertEquals(3, count(player, ItemLibrary.banknote.get()))
        assertEquals(0, count(player, bar))
        assertEquals(2, menu.carried.m_41613_())
        // Nor is a recipe's shown output noted.
        player.rsmc.skills[Skills.SMITHING].currentLevel = 1
        // Two bars plus the item in slot 3 show a bronze dagger in output slot 9.
        menu.m_38853_(0).m_5852_(bar.stack(2))
        menu.m_38853_(3).m_5852_(Items.f_42398_.stack)
        assertEquals(ItemLibrary.Metal.bronze.dagger, menu.m_38853_(9).m_7993_().m_41720_())
        menu.m_150399_(9, 0, ClickType.PICKUP, player)
        assertEquals(3, count(player, ItemLibrary.banknote.get()))
        assertEquals(2, menu.carried.m_41613_())

        // Puts the 2 carried notepaper into inventory slot 9, which the bars left empty.
        menu.click(10, 9, player)
        items[20] = ItemLibrary.Potion.dose2.get().stack
        items[21] = ItemLibrary.Potion.dose2.get().stack
        // Picks up one 2-dose potion and drops it onto the other.
        menu.click(10, 20, player)
        menu.click(10, 21, player)
        assertTrue(menu.carried.m_41619_())
        assertEquals(0, count(player, ItemLibrary.Potion.dose2.get()))
        assertEquals(1, count(player, ItemLibrary.Potion.dose4.get()))
        // Two 2-dose potions give one 4-dose potion and one empty vial, and nothing is left
        // carried.
        assertEquals(1, count(player, ItemLibrary.emptyVial.get()))
    }

    @Test
    fun `each station's menu opens on the client's copy from the open packet, with its screen`() {
        // The server player, whose client copy receives the open packet.
        val player = Example.player
        // Places the three stations at x 80, 82 and 84.
        listOf(ItemLibrary.artisanTable, ItemLibrary.smelter, ItemLibrary.anvil).forEachIndexed { i, block ->
            use(block.get(), BlockPos(80 + 2 * i, 64, 80), player)
            val copy = Example.clientPlayer.f_36096_
            assertEquals(player.f_36096_.javaClass, copy.javaClass)
            assertEquals(player.f_36096_.f_38840_, copy.f_38840_)
            // The screen on the client shows the client copy's menu.
            assertSame(copy, (mc.screen as ScreenMenu<*>).m_6262_())
        }
    }

    @Test
    fun `the shop screen's page buttons turn the pages of the server's menu`() {
        val player = Example.player
        val villager = Villager(EntityType.VILLAGER, level).also { level.m_7967_(it) }
        // The client sees the villager under the same id, as entity tracking gives it.
        mc.f_91073_!!.m_7967_(Villager(EntityType.VILLAGER, mc.f_91073_!!).also { it.setId(villager.id) })
        // Interacting opens the shop on the server and, through the open packet, its screen on the
        // client.
        player.interactOn(villager, InteractionHand.MAIN_HAND)
        val shop = player.f_36096_ as ContainerShop
        (shop.m_38853_(0).container as InventoryShop).m_6836_(54, Items.BUCKET.stack)
        val screen = mc.screen as ScreenMenu<*>
        // The next-page button sits at (160, 138) from the panel's top-left.
        screen.m_6375_(screen.guiLeft + 160.0, screen.guiTop + 138.0, 0)
        assertEquals(1, shop.getCurrentPageIndex())
        assertEquals(Items.BUCKET, shop.m_38853_(0).m_7993_().m_41720_())
        // The previous-page button sits at (16, 138).
        screen.m_6375_(screen.guiLeft + 16.0, screen.guiTop + 138.0, 0)
        assertEquals(0, shop.getCurrentPageIndex())
    }

    @Test
    fun `the compost bin screen's buttons set the player's points in the server's bin`() {
        val player = Example.player
        val pos = BlockPos(90, 64, 90)
        use(ItemLibrary.Wood.oak.bin, pos, player)
        val bin = level.m_7702_(pos) as BlockEntityCompostBin
        val screen = mc.screen as ScreenCompostBin
        // The rows are growth, yield and disease resistance; "-" at x 100, "+" at x 114.
        repeat(2) { screen.m_6375_(screen.guiLeft + 118.0, screen.guiTop + 40.0, 0) }
        // One "-" click on the growth row, at y 16, leaves growth at 0.
        screen.m_6375_(screen.guiLeft + 104.0, screen.guiTop + 16.0, 0)
        // The bin keeps points for each player, looked up by UUID.
        val points = bin.getInstanceData(player.uuid).attributes
        assertEquals(2, points[CompostAttribute.YIELD])
        assertEquals(0, points[CompostAttribute.GROWTH])
    }
}
