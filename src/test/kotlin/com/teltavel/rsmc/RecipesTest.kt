package com.teltavel.rsmc

import com.electronwill.nightconfig.core.file.CommentedFileConfig
import com.teltavel.rsmc.block.tileentity.BlockEntityArtisanTable
import com.teltavel.rsmc.block.tileentity.BlockEntitySmelter
import com.teltavel.rsmc.block.tileentity.RecipeManagerMultiInventoryData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipes
import com.teltavel.rsmc.recipe.combine.CombinationRecipes
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import com.teltavel.rsmc.recipe.smithing.SmeltingRecipes
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.block.Blocks
import net.minecraftforge.fml.loading.FMLPaths
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class RecipesTest {
    init {
        TestMod
    }

    private fun skilled(): ServerPlayer = TestMod.join().also { p ->
        for (skill in listOf(Skills.FLETCHING, Skills.SMITHING, Skills.CRAFTING)) p.rsmc.skills[skill].currentLevel = 99
    }

    /** Fills the slots, looks the recipe up as the station does and gives what the output slot shows. */
    private fun RecipeManagerMultiInventoryData.craft(player: ServerPlayer, vararg slots: Pair<Int, ItemLike>): ItemStack {
        for (i in 0 until container.m_6643_() - 1) container.m_6836_(i, ItemStack.EMPTY)
        slots.forEach { (slot, item) -> container.m_6836_(slot, ItemStack(item)) }
        updateRecipe(player)
        return container.m_8020_(container.m_6643_() - 1)
    }

    @Test
    fun `the artisan table finds a shaped recipe at any offset, mirrored, only with its tool and level`() {
        val player = skilled()
        val table = BlockEntityArtisanTable.Data()
        val log = ItemLibrary.Wood.common.log
        val knife = 9 to ItemLibrary.knife.get()
        val stock = table.craft(player, 5 to log, 7 to log, knife)
        assertEquals(ItemLibrary.crossbowStock.get(), stock.m_41720_())
        assertEquals(2, stock.m_41613_())
        assertEquals(ItemLibrary.crossbowStock.get(), table.craft(player, 0 to log, 4 to log, knife).m_41720_())
        assertEquals(ItemLibrary.crossbowStock.get(), table.craft(player, 1 to Blocks.OAK_LOG, 3 to log, knife).m_41720_())
        assertTrue(table.craft(player, 5 to log, 7 to log).m_41619_())
        assertTrue(table.craft(player, 5 to log, 7 to log, 0 to Items.STICK, knife).m_41619_())
        assertTrue(table.craft(player, 2 to log, 6 to log, knife).m_41619_())
        assertTrue(table.craft(TestMod.join(), 5 to log, 7 to log, knife).m_41619_())
        assertEquals(ItemLibrary.deadfallTrap.get().m_5456_(), table.craft(player, 2 to log, 5 to log, knife).m_41720_())
    }

    private fun copper(player: ServerPlayer) = player.inventory.items.filter { it.m_41720_() == ItemLibrary.Ore.copper.item }.sumOf { it.m_41613_() }

    @Test
    fun `shapeless recipes need every input once, and crafting from the inventory uses them up`() {
        val player = skilled()
        val table = BlockEntityArtisanTable.Data()
        val page = ItemLibrary.God.saradomin.page
        assertEquals(ItemLibrary.God.saradomin.book, table.craft(player, 0 to page, 3 to page, 7 to page, 8 to page).m_41720_())
        assertTrue(table.craft(player, 0 to page, 3 to page, 7 to page).m_41619_())
        assertTrue(table.craft(player, 0 to page, 3 to page, 7 to page, 8 to page, 5 to page).m_41619_())

        player.inventory.add(ItemStack(ItemLibrary.Ore.copper.item, 2))
        val results = ArtisanRecipes.getCraftingResults(player, PlayerInventoryManager(player))
        val redstone = results.single { it.recipeResult.output.first().m_41720_() == Items.REDSTONE }
        assertEquals(2, copper(player))
        redstone.recipeResult.onComplete()
        assertEquals(1, copper(player))
    }

    @Test
    fun `the smelter smelts ore at its progress, iron at half success and scrap in a quarter of the time`() {
        val player = skilled()
        val smelter = BlockEntitySmelter.Data()
        assertEquals(ItemLibrary.Metal.iron.bar, smelter.craft(player, 4 to ItemLibrary.Ore.iron.item).m_41720_())
        assertEquals(0.5, smelter.currentResult!!.recipeResult.successRate)
        assertEquals(SmeltingRecipes.getProgressForItem(ItemLibrary.Ore.iron.item), smelter.currentResult!!.recipeResult.progressRequired)
        val coal = ItemLibrary.Ore.coal.item
        assertEquals(ItemLibrary.Metal.steel.bar, smelter.craft(player, 0 to ItemLibrary.Ore.iron.item, 1 to coal, 2 to coal).m_41720_())
        assertEquals(1.0, smelter.currentResult!!.recipeResult.successRate)
        val scrap = ItemLibrary.Metal.bronze.scrap
        assertTrue(smelter.craft(player, 0 to scrap).m_41619_())
        smelter.container.m_6836_(0, ItemStack(scrap, 64))
        smelter.container.m_6836_(1, ItemStack(scrap, 40))
        smelter.updateRecipe(player)
        assertEquals(listOf(1, 4), smelter.currentResult!!.recipeResult.output.map { it.m_41613_() })
        assertEquals(5, smelter.currentResult!!.recipeResult.progressRequired)
    }

    @Test
    fun `using one item on another combines as many as both stacks and the batch allow`() {
        val player = skilled()
        val shafts = ItemStack(ItemLibrary.arrowShaft.get(), 5)
        val feathers = ItemStack(Items.FEATHER, 3)
        val result = CombinationRecipes.getCraftingResult(shafts, feathers, player)!!.recipeResult
        assertEquals(ItemLibrary.headlessArrow.get(), result.output.single().m_41720_())
        assertEquals(3, result.output.single().m_41613_())
        assertEquals(3, result.onComplete())
        assertEquals(2, shafts.m_41613_())
        assertTrue(feathers.m_41619_())
        assertNull(CombinationRecipes.getCraftingResult(ItemStack(Items.FEATHER), ItemStack(ItemLibrary.arrowShaft.get()), player))
    }

    private fun serverBlockCrafting(on: Boolean) {
        CommentedFileConfig.of(FMLPaths.CONFIGDIR.get().resolve("rsmc-common.toml")).apply { load(); set<Boolean>("misc.serverBlockCrafting", on); save(); close() }
        RSMCConfig.loadConfigs()
    }

    @Test
    fun `server blocks are crafted only while the config allows it`() {
        val player = skilled()
        val table = BlockEntityArtisanTable.Data()
        val gold = ItemLibrary.Crafting.gold.bar
        val diamond = ItemLibrary.Gem.diamond.gem
        val grid = arrayOf(0 to gold, 1 to diamond, 2 to gold, 3 to diamond, 4 to Blocks.CHEST, 5 to diamond, 6 to gold, 7 to diamond, 8 to gold)
        assertEquals(ItemLibrary.bank.get().m_5456_(), table.craft(player, *grid).m_41720_())
        serverBlockCrafting(false)
        try {
            assertTrue(table.craft(player, *grid).m_41619_())
        } finally {
            serverBlockCrafting(true)
        }
    }

    @Test
    fun `a recipe with a category has a page in its skill guide while it is loaded`() {
        val guides = { Skills.FLETCHING.skillGuide.allGuides.filterIsInstance<RecipeGuide>() }
        val deadfall = { guide: RecipeGuide -> guide.result.stack.m_41720_() == ItemLibrary.deadfallTrap.get().m_5456_() }
        assertEquals(ItemLibrary.Wood.count(), guides().count(deadfall))
        val recipe = ArtisanRecipes["deadfall_oak"]!!
        ArtisanRecipes.remove("deadfall_oak")
        assertEquals(ItemLibrary.Wood.count() - 1, guides().count(deadfall))
        ArtisanRecipes["deadfall_oak"] = recipe
        assertEquals(ItemLibrary.Wood.count(), guides().count(deadfall))
    }

    @Test
    fun `a tool ingredient counts and uses durability, other ingredients the stack`() {
        val player = TestMod.join()
        val knife = ItemStack(Items.SHEARS)
        val tool = Ingredient.tool(Items.SHEARS)
        assertEquals(knife.m_41776_(), tool.getCount(knife))
        tool.use(knife, 3, player)
        assertEquals(3, knife.m_41773_())
        val logs = ItemStack(Blocks.OAK_LOG, 4)
        val plain = Ingredient.tool(Blocks.OAK_LOG)
        assertEquals(4, plain.getCount(logs))
        plain.use(logs, 3, player)
        assertEquals(1, logs.m_41613_())
        assertTrue(Ingredient.empty.matches(ItemStack.EMPTY) && !Ingredient.empty.matches(logs))
    }
}
