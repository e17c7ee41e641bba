/*
 * Tests plugin loading from the rsmc-plugins folder. plugin writes test.json beside an empty
 * scripts folder, and TestMod.serverStarting reloads the data managers from the builtins plus that
 * folder. After each test the folder is deleted and the managers are reloaded, so plugin data from
 * one test cannot reach the next. The tests check that builtins load without doubling, that a JSON
 * file adds a property, recipes, a drop table and herbs while skipping entries it cannot build,
 * and that JavaScript scripts produce recipe results.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipes
import com.teltavel.rsmc.recipe.smithing.SmeltingRecipes
import com.teltavel.rsmc.skill.herblore.data.Herbs
import java.io.File
import net.minecraft.core.BlockPos
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PluginsTest {
    init {
        TestMod
    }

    /**
     * A relative path, so it resolves against the working directory the tests run in.
     */
    private val folder = File("rsmc-plugins")

    private fun plugin(json: String) {
        // mkdirs also creates the plugin folder itself; writeText replaces any earlier test.json.
        File(folder, "scripts").mkdirs()
        File(folder, "test.json").writeText(json)
    }

    @AfterEach
    fun unload() {
        folder.deleteRecursively()
        // Reloading after the delete is what removes the plugin's recipes, tables and herbs;
        // without it they stay loaded.
        TestMod.serverStarting()
    }

    @Test
    fun `the builtin plugins fill the data managers at each server start`() {
        assertTrue(ArtisanRecipes.entries.size > 200)
        // One builtin herb entry per library herb.
        assertTrue(DropTables["log.oak"] != null && Herbs.entries.size == ItemLibrary.Herb.count())
        assertTrue(SmeltingRecipes[ItemLibrary.Metal.bronze.bar.registryName.toString()] != null)
        // Another start begins from the builtins again, without doubling anything.
        val size = ArtisanRecipes.entries.size
        TestMod.serverStarting()
        // An equal count after the second start shows the builtins replace the previous load
        // rather than add to it.
        assertEquals(size, ArtisanRecipes.entries.size)
    }

    @Test
    fun `a JSON plugin file adds recipes, valued after the recipes, tables and herbs, and skips what it cannot build`() {
        // testSticks is complete; noScript has no mainScript and unknownScript names a script that
        // does not exist, so both must be skipped. rsmc:no_such_herb names no item and must also
        // be skipped.
        plugin("""{
          "properties": {"test.answer": 42},
          "data": {
            "artisan": {
              "testSticks": {"skills": {"crafting": {"level": 2}}, "mainScript": {"name": "shapeless", "properties": {
                "input": [{"item": ["rsmc:ahrim_weapon"]}, {"item": ["rsmc:dharok_weapon"]}],
                "output": [{"item": "minecraft:string", "count": 4}], "type": "ARTISAN"}}},
              "noScript": {"skills": {}},
              "unknownScript": {"mainScript": {"name": "nope"}}
            },
            "drop_tables": {"test.table": {"drops": [{"item": {"item": "minecraft:stick"}, "min": 2, "weight": 3}]}},
            "herbs": {"minecraft:wheat": {"staticPotency": 5, "color": "#ff0000"}, "rsmc:no_such_herb": {}}
          }
        }""")
        TestMod.serverStarting()
        assertEquals(42, RSMCPlugins.getInt("test.answer"))
        assertNull(ArtisanRecipes["noScript"])
        assertNull(ArtisanRecipes["unknownScript"])
        val table = DropTables["test.table"]!!
        // The weight of 3 is read as a float; min is not checked.
        assertEquals(3f, table.dropList.single().weight)
        assertEquals(5, Herbs[Items.WHEAT]!!.staticPotency)
        // The "#ff0000" string is parsed to the integer 0xff0000.
        assertEquals(0xff0000, Herbs[Items.WHEAT]!!.color)
        // One more than the builtins: wheat is added and the unknown herb is dropped.
        assertEquals(ItemLibrary.Herb.count() + 1, Herbs.entries.size)

        // The recipe maps its inputs' value onto its output: item values load after the recipes.
        val ahrim = ItemLibrary.Barrows.ahrim.weapon
        val other = ItemLibrary.Barrows.dharok.weapon
        // The output value is the sum of the input values divided by the output count of 4. For
        // example, inputs worth 100 and 300 would give 100 for string.
        assertEquals((ItemValues.getValue(ahrim) + ItemValues.getValue(other)) / 4, ItemValues.getValue(Items.STRING))
        // Rules out both sides being zero, which would make the equality above hold trivially.
        assertTrue(ItemValues.getValue(Items.STRING) > 0)

        val player = TestMod.join()
        val menu = TestMod.open(player, ItemLibrary.artisanTable.get(), BlockPos(50, 64, 44))
        menu.m_38853_(3).m_5852_(ItemStack(ahrim))
        menu.m_38853_(8).m_5852_(ItemStack(other))
        // Output slot 10 stays empty while the player's Crafting is below the recipe's level 2.
        assertTrue(menu.m_38853_(10).m_7993_().m_41619_())
        // The menu looks the recipe up again on its next change.
        player.rsmc.skills[Skills.CRAFTING].currentLevel = 2
        // Setting the slot again makes the menu recheck the recipe at the new level.
        menu.m_38853_(8).m_5852_(ItemStack(other))
        assertEquals(Items.STRING, menu.m_38853_(10).m_7993_().m_41720_())
        assertEquals(4, menu.m_38853_(10).m_7993_().m_41613_())
    }

    @Test
    fun `a JavaScript plugin script makes a recipe through the script engine`() {
        // Two artisan recipes whose mainScript names files in the scripts folder.
        plugin("""{"data": {"artisan": {"jsSticks": {"mainScript": {"name": "sticks.js"}}, "jsBad": {"mainScript": {"name": "bad.js"}}}}}""")
        // Returns null unless the grid holds exactly one apple stack; otherwise it returns sticks
        // at twice that stack's count, so 3 apples give 6 sticks.
        File(folder, "scripts/sticks.js").writeText("""
            function getResult(args) {
                var items = args.get("items");
                if (items.size() != 1 || items.get(0).item != "minecraft:apple") return null;
                return JSON.stringify({output: [{item: "minecraft:stick", count: items.get(0).count * 2}]});
            }""")
        // Returns malformed JSON when two stacks are present, and the number 5 otherwise.
        File(folder, "scripts/bad.js").writeText("""function getResult(args) { return args.get("items").size() == 2 ? "{not json" : 5; }""")
        TestMod.serverStarting()
        val table = TestMod.open(TestMod.join(), ItemLibrary.artisanTable.get(), BlockPos(52, 64, 44))
        table.m_38853_(0).m_5852_(ItemStack(Items.APPLE, 3))
        assertEquals(6, table.m_38853_(10).m_7993_().m_41613_())
        assertEquals(Items.STICK, table.m_38853_(10).m_7993_().m_41720_())
        // A script giving a non-string or bad JSON gives no result.
        table.m_38853_(1).m_5852_(ItemStack(Items.APPLE))
        assertTrue(table.m_38853_(10).m_7993_().m_41619_())
    }
}
