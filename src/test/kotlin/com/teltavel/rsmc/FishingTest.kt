/*
 * Fishes on a water block placed in a chosen biome and checks what each tool catches at a given
 * Fishing level and the experience given per fish. fish counts each raw fish in the inventory
 * before and after the uses and returns only the positive differences, so a tool or place that
 * catches nothing yields an empty map.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.resources.ResourceKey
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.biome.Biomes
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FishingTest {
    init {
        TestMod
    }

    /**
     * Created per test instance, so each test starts with its own new player.
     */
    private val player = TestMod.join()
    private val fishing get() = player.rsmc.skills[Skills.FISHING]

    /** Uses [tool] [times] times on water in [biome]; what each use gave, by item. */
    private fun fish(tool: Item, biome: ResourceKey<Biome>, times: Int): Map<Item, Int> {
        val water = BlockPos(-50, 62, -50)
        player.f_19853_.m_7731_(water, Blocks.f_49990_.m_49966_(), 3)
        // The water block and its biome are reset on every call, so a later call can move the same
        // spot to another biome.
        player.f_19853_.setBiome(water, biome)
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack(tool))
        val inventory = PlayerInventoryManager(player)
        val items = ItemLibrary.Fish.map { it.raw }
        val before = items.associateWith { item -> inventory.getCount { it.m_41720_() === item } }
        repeat(times) { tool.m_6225_(UseOnContext(player, InteractionHand.MAIN_HAND, BlockHitResult(Vec3.ZERO, Direction.UP, water, false))) }
        return items.associateWith { item -> inventory.getCount { it.m_41720_() === item } - before.getValue(item) }.filterValues { it > 0 }
    }

    @Test
    fun `a net in the ocean catches shrimp or nothing below the monkfish level, and monkfish at it, with experience`() {
        val net = ItemLibrary.smallFishingNet.get()
        val (shrimp, monkfish) = ItemLibrary.Fish.shrimp.raw to ItemLibrary.Fish.monkfish.raw
        fishing.currentLevel = 1
        var exp = fishing.totalExperience
        val low = fish(net, Biomes.OCEAN, 100)
        assertEquals(setOf(shrimp), low.keys)
        // Fewer than 100 shrimp from 100 uses shows that some uses catch nothing.
        assertTrue(low.getValue(shrimp) < 100)
        // Each shrimp adds 10.0 experience; for example, 40 shrimp caught at level 1 add exactly
        // 400.
        assertEquals(exp + 10.0 * low.getValue(shrimp), fishing.totalExperience, 0.001)
        fishing.currentLevel = 50
        exp = fishing.totalExperience
        val high = fish(net, Biomes.OCEAN, 300)
        assertEquals(setOf(shrimp, monkfish), high.keys)
        // At level 50 each monkfish adds 110.0 on top of the 10.0 per shrimp.
        assertEquals(exp + 10.0 * high.getValue(shrimp) + 110.0 * high.getValue(monkfish), fishing.totalExperience, 0.001)
    }

    @Test
    fun `a harpoon gets its own catches, sharks in the ocean and nothing in a river`() {
        val harpoon = ItemLibrary.fishingHarpoon.get()
        fishing.currentLevel = 99
        assertEquals(setOf(ItemLibrary.Fish.shark.raw), fish(harpoon, Biomes.OCEAN, 100).keys)
        // The river gives no catch at all, so the filtered map is empty.
        assertEquals(emptyMap<Item, Int>(), fish(harpoon, Biomes.RIVER, 100))
    }
}
