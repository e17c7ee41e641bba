/*
 * Drives the artisan table and smelter menus opened through TestMod.open. skilled joins a player
 * with Fletching, Smithing and Crafting at 99. craft clears every slot before the output, fills
 * the given slots and returns the output slot's stack, so several crafts can run on one menu. The
 * tests cover shaped matching by offset, mirroring, tool and level, and shapeless recipes that
 * need exact inputs. They also cover inventory crafting that uses up its inputs, smelter results,
 * stack-onto-stack clicks, the server block crafting config and skill guide pages.
 */
package com.teltavel.rsmc

import com.electronwill.nightconfig.core.file.CommentedFileConfig
import com.teltavel.rsmc.block.tileentity.BlockEntitySmelter
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipes
import com.teltavel.rsmc.recipe.smithing.SmeltingRecipes
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.ClickType
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.block.Blocks
import net.minecraftforge.fml.loading.FMLPaths
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class RecipesTest {
    init {
        TestMod
    }

    private fun skilled(): ServerPlayer = TestMod.join().also { p ->
        for (skill in listOf(Skills.FLETCHING, Skills.SMITHING, Skills.CRAFTING)) p.rsmc.skills[skill].currentLevel = 99
    }

    /**
     * Tests that need a separate table pass their own position.
     */
    private fun table(player: ServerPlayer, pos: BlockPos = BlockPos(50, 64, 50)) = TestMod.open(player, ItemLibrary.artisanTable.get(), pos)

    /** Fills the station menu's slots before its [output] slot and gives what that slot shows. */
    private fun AbstractContainerMenu.craft(vararg slots: Pair<Int, ItemLike>, output: Int = 10): ItemStack {
        // Clearing first means each call sees only its own slots; that is 0 to 9 for the table and
        // 0 to 8 for the smelter with output 9.
        for (i in 0 until output) m_38853_(i).m_5852_(ItemStack.EMPTY)
        slots.forEach { (slot, item) -> m_38853_(slot).m_5852_(ItemStack(item)) }
        return m_38853_(output).m_7993_()
    }

    @Test
    fun `the artisan table finds a shaped recipe at any offset, mirrored, only with its tool and level`() {
        val player = skilled()
        val table = table(player)
        val log = ItemLibrary.Wood.common.log
        val knife = 9 to ItemLibrary.knife.get()
        // Two logs in slots 5 and 7 plus the knife in tool slot 9 give 2 crossbow stocks.
        val stock = table.craft(5 to log, 7 to log, knife)
        assertEquals(ItemLibrary.crossbowStock.get(), stock.m_41720_())
        assertEquals(2, stock.m_41613_())
        // Read as a three-wide grid, slots 0 and 4 form the mirror-image diagonal of 5 and 7.
        assertEquals(ItemLibrary.crossbowStock.get(), table.craft(0 to log, 4 to log, knife).m_41720_())
        // A vanilla oak log stands in for the common log, on a diagonal shifted to the top-left.
        assertEquals(ItemLibrary.crossbowStock.get(), table.craft(1 to Blocks.OAK_LOG, 3 to log, knife).m_41720_())
        assertTrue(table.craft(5 to log, 7 to log).m_41619_())
        // A stray stick next to an otherwise correct shape gives no result.
        assertTrue(table.craft(5 to log, 7 to log, 0 to Items.STICK, knife).m_41619_())
        // Slots 2 and 6 are corners two rows apart, not adjacent, so nothing matches.
        assertTrue(table.craft(2 to log, 6 to log, knife).m_41619_())
        // A freshly joined, unskilled player gets nothing for the same shape, so the level check
        // matters.
        assertTrue(table(TestMod.join(), BlockPos(58, 64, 50)).craft(5 to log, 7 to log, knife).m_41619_())
        // Slots 2 and 5 are stacked vertically, which matches the deadfall trap instead.
        assertEquals(ItemLibrary.deadfallTrap.get().m_5456_(), table.craft(2 to log, 5 to log, knife).m_41720_())
    }

    /**
     * Sums copper over every inventory stack, so a stack split across slots is still counted in
     * full.
     */
    private fun copper(player: ServerPlayer) = player.inventory.items.filter { it.m_41720_() == ItemLibrary.Ore.copper.item }.sumOf { it.m_41613_() }

    @Test
    fun `shapeless recipes need every input once, and crafting from the inventory uses them up`() {
        val player = skilled()
        val table = table(player, BlockPos(52, 64, 50))
        val page = ItemLibrary.God.saradomin.page
        // Four pages make the book; three or five make nothing, so the input count must match
        // exactly.
        assertEquals(ItemLibrary.God.saradomin.book, table.craft(0 to page, 3 to page, 7 to page, 8 to page).m_41720_())
        assertTrue(table.craft(0 to page, 3 to page, 7 to page).m_41619_())
        assertTrue(table.craft(0 to page, 3 to page, 7 to page, 8 to page, 5 to page).m_41619_())

        player.inventory.add(ItemStack(ItemLibrary.Ore.copper.item, 2))
        val results = ArtisanRecipes.getCraftingResults(player, PlayerInventoryManager(player))
        val redstone = results.single { it.recipeResult.output.first().m_41720_() == Items.REDSTONE }
        assertEquals(2, copper(player))
        redstone.recipeResult.onComplete()
        // Only onComplete consumes an input, taking 2 copper down to 1.
        assertEquals(1, copper(player))
    }

    @Test
    fun `the smelter smelts ore at its progress, iron at half success and scrap in a quarter of the time`() {
        val player = skilled()
        val pos = BlockPos(54, 64, 50)
        val smelter = TestMod.open(player, ItemLibrary.smelter.get(), pos)
        // Reads the block entity again on every call, so it shows this player's latest result; the
        // !! fails if there is none.
        val result = { (player.f_19853_.m_7702_(pos) as BlockEntitySmelter).getInstanceData(player.uuid).currentResult!!.recipeResult }
        assertEquals(ItemLibrary.Metal.iron.bar, smelter.craft(4 to ItemLibrary.Ore.iron.item, output = 9).m_41720_())
        assertEquals(0.5, result().successRate)
        assertEquals(SmeltingRecipes.getProgressForItem(ItemLibrary.Ore.iron.item), result().progressRequired)
        val coal = ItemLibrary.Ore.coal.item
        // One iron ore with two coal gives steel at full success instead of iron at half.
        assertEquals(ItemLibrary.Metal.steel.bar, smelter.craft(0 to ItemLibrary.Ore.iron.item, 1 to coal, 2 to coal, output = 9).m_41720_())
        assertEquals(1.0, result().successRate)
        val scrap = ItemLibrary.Metal.bronze.scrap
        // A single scrap gives nothing.
        assertTrue(smelter.craft(0 to scrap, output = 9).m_41619_())
        smelter.m_38853_(0).m_5852_(ItemStack(scrap, 64))
        smelter.m_38853_(1).m_5852_(ItemStack(scrap, 40))
        // Slot 0 is overwritten with 64 scrap and slot 1 given 40, 104 in all, for output stacks
        // of 1 and 4.
        assertEquals(listOf(1, 4), result().output.map { it.m_41613_() })
        assertEquals(5, result().progressRequired)
    }

    @Test
    fun `clicking one stack onto another combines as many as both stacks and the batch allow`() {
        val player = skilled()
        val menu = table(player, BlockPos(54, 64, 50))
        val feathers = ItemStack(Items.FEATHER, 3)
        player.f_36093_.items[9] = feathers
        // Found by identity, so the menu slot must expose the very stack placed in the player's
        // item list.
        val slot = menu.f_38839_.indexOfFirst { it.m_7993_() === feathers }
        menu.carried = ItemStack(ItemLibrary.arrowShaft.get(), 5)
        menu.m_150399_(slot, 0, ClickType.PICKUP, player)
        assertEquals(3, player.f_36093_.items.filter { it.m_41720_() === ItemLibrary.headlessArrow.get() }.sumOf { it.m_41613_() })
        // Three feathers under five shafts make 3 headless arrows, limited by the smaller stack. 2
        // shafts stay carried and the feather slot empties.
        assertEquals(2, menu.carried.m_41613_())
        assertTrue(player.f_36093_.items[9].m_41619_())
    }

    private fun serverBlockCrafting(on: Boolean) {
        // Writes the flag straight into the common config file, then reloads the configs so the
        // change takes effect.
        CommentedFileConfig.of(FMLPaths.CONFIGDIR.get().resolve("rsmc-common.toml")).apply { load(); set<Boolean>("misc.serverBlockCrafting", on); save(); close() }
        RSMCConfig.loadConfigs()
    }

    @Test
    fun `server blocks are crafted only while the config allows it`() {
        val player = skilled()
        val table = table(player, BlockPos(56, 64, 50))
        val gold = ItemLibrary.Crafting.gold.bar
        val diamond = ItemLibrary.Gem.diamond.gem
        // Gold bars in the corners, diamonds on the edges and a chest in the centre make the bank.
        val grid = arrayOf(0 to gold, 1 to diamond, 2 to gold, 3 to diamond, 4 to Blocks.CHEST, 5 to diamond, 6 to gold, 7 to diamond, 8 to gold)
        assertEquals(ItemLibrary.bank.get().m_5456_(), table.craft(*grid).m_41720_())
        serverBlockCrafting(false)
        try {
            assertTrue(table.craft(*grid).m_41619_())
        } finally {
            // Runs even if the assertion fails, so later tests see server block crafting switched
            // back on.
            serverBlockCrafting(true)
        }
    }

    @Test
    fun `a recipe with a category has a page in its skill guide`() {
        val guides = Skills.FLETCHING.skillGuide.allGuides.filterIsInstance<RecipeGuide>()
        // One deadfall trap guide page per wood type.
        assertEquals(ItemLibrary.Wood.count(), guides.count { it.result.stack.m_41720_() == ItemLibrary.deadfallTrap.get().m_5456_() })
    }
}
