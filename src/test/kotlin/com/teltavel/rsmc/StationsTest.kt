/*
 * Drives the anvil, artisan table and smelter on the booted test server with freshly joined
 * players. Each test places a station, opens a menu for each player, fills input slots by index,
 * and reads the pattern from slot 9 or 10 along with the progress. Each player's work at a block
 * is kept apart under that player's uuid, so two players at one station have separate inputs and
 * progress. Results are checked through inventory counts, skill experience and menu slots after
 * hits or server ticks. The smelter test adds listeners to the global Forge bus that stay for the
 * rest of the run, so they act only on its own player.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.block.tileentity.BlockEntityAnvil
import com.teltavel.rsmc.block.tileentity.BlockEntityArtisanTable
import com.teltavel.rsmc.block.tileentity.BlockEntitySmelter
import com.teltavel.rsmc.container.ContainerArtisanTable
import com.teltavel.rsmc.container.ContainerSmelter
import com.teltavel.rsmc.container.ContainerSmithingAnvil
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.event.skill.ItemProgressEvent
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.block.Block
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import net.minecraftforge.Example
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.EventPriority
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class StationsTest {
    init {
        // Touching TestMod runs its init once per run, which clears old config and player data and
        // boots the server before any level is read.
        TestMod
    }

    /**
     * This is a getter, so each use asks the server for the level again instead of keeping one.
     */
    private val level get() = Example.server.overworld()

    /** Places [block] at [pos] and opens it for each player as a click would. */
    private fun place(block: Block, pos: BlockPos, vararg players: Player) {
        level.m_7731_(pos, block.m_49966_(), 3)
        for (player in players) {
            player.setPos(pos.x + 0.5, pos.y + 1.0, pos.z + 0.5)
            val hit = BlockHitResult(Vec3(pos.x + 0.5, pos.y + 1.0, pos.z + 0.5), Direction.UP, pos, false)
            // The open is asserted for each player, so a refused click fails here rather than at a
            // later menu cast.
            assertEquals(InteractionResult.SUCCESS, block.m_6227_(block.m_49966_(), level, pos, player, InteractionHand.MAIN_HAND, hit))
        }
    }

    /**
     * Matches stacks by item identity, so stacks of any other item are not counted.
     */
    private fun count(player: Player, item: Item) = PlayerInventoryManager(player).getCount { it.m_41720_() === item }

    /** [player] hits the anvil at [pos] holding [held], as the host calls the block's attack. */
    private fun hit(player: Player, pos: BlockPos, held: ItemStack = ItemLibrary.Metal.bronze.hammer.stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, held)
        ItemLibrary.anvil.get().m_6256_(level.m_8055_(pos), level, pos, player)
    }

    @Test
    fun `hammer hits at the anvil smith the player's own recipe, at its level and with a hammer only`() {
        val player = TestMod.join()
        player.rsmc.skills[Skills.SMITHING].currentLevel = 1
        val smithingExp = player.rsmc.skills[Skills.SMITHING].totalExperience
        val other = TestMod.join()
        val pos = BlockPos(60, 64, 60)
        place(ItemLibrary.anvil.get(), pos, player, other)
        val anvil = level.m_7702_(pos) as BlockEntityAnvil
        val bronze = ItemLibrary.Metal.bronze
        // Both players opened the same anvil, yet each gets a separate menu over their own
        // instance.
        val (menu, otherMenu) = listOf(player, other).map { it.f_36096_ as ContainerSmithingAnvil }
        for (each in listOf(menu, otherMenu)) {
            each.m_38853_(0).m_5852_(bronze.bar.stack(2))
            each.m_38853_(3).m_5852_(Items.f_42398_.stack)
        }
        // Slot 9 shows the output of the player's current pattern.
        assertEquals(bronze.dagger, menu.m_38853_(9).m_7993_().m_41720_())
        // A hit with an empty hand must add nothing.
        hit(player, pos, ItemStack.f_41583_)
        assertEquals(0f, menu.getProgressFloat())
        hit(player, pos)
        assertEquals(0.5f, menu.getProgressFloat())
        // Below Smithing 1 the pattern shows nothing and hits make nothing.
        assertTrue(otherMenu.m_38853_(9).m_7993_().m_41619_())
        hit(other, pos)
        assertEquals(0f, otherMenu.getProgressFloat())

        // The instance is saved and loaded under the player's id.
        val copy = BlockEntityAnvil(pos, anvil.blockState).apply { load(anvil.saveWithoutMetadata()) }
        // Both bars are still there, because nothing is used until the craft completes.
        assertEquals(2, copy.getInventory(player.uuid).m_8020_(0).m_41613_())
        assertEquals(1, copy.getInstanceData(player.uuid).progress)

        // The second hit reaches the required 2. It makes one dagger, gives 25 experience, takes
        // one of the two bars, empties slot 3, moves the pattern to the arrowhead and resets
        // progress.
        hit(player, pos)
        assertEquals(1, count(player, bronze.dagger))
        assertEquals(25.0, player.rsmc.skills[Skills.SMITHING].totalExperience - smithingExp)
        assertEquals(1, menu.m_38853_(0).m_7993_().m_41613_())
        assertTrue(menu.m_38853_(3).m_7993_().m_41619_())
        assertEquals(bronze.arrowhead, menu.m_38853_(9).m_7993_().m_41720_())
        assertEquals(0f, menu.getProgressFloat())
    }

    @Test
    fun `the artisan table crafts as the server ticks, for every player each tick`() {
        val first = TestMod.join()
        val second = TestMod.join()
        val pos = BlockPos(62, 64, 60)
        place(ItemLibrary.artisanTable.get(), pos, first, second)
        for (player in listOf(first, second)) {
            val menu = player.f_36096_ as ContainerArtisanTable
            // A rune essence block in slot 4 shows rune essence in the output slot 10.
            menu.m_38853_(4).m_5852_(ItemLibrary.runeEssenceBlock.get().stack)
            assertEquals(ItemLibrary.runeEssence.get(), menu.m_38853_(10).m_7993_().m_41720_())
        }
        val table = level.m_7702_(pos) as BlockEntityArtisanTable
        // Both players' crafts advance in the same ticks. Each ends with nine essence from the one
        // block and an empty slot 4 in their own instance.
        repeat(10) { Example.server.tick() }
        for (player in listOf(first, second)) {
            assertEquals(9, count(player, ItemLibrary.runeEssence.get()))
            assertTrue(table.getInventory(player.uuid).m_8020_(4).m_41619_())
        }
    }

    @Test
    fun `the artisan table turns only the scrap into leather, and repairs gem armour with gem scrap`() {
        val player = TestMod.join()
        // Level 99 keeps the skill level from blocking either recipe here.
        player.rsmc.skills[Skills.CRAFTING].currentLevel = 99
        val pos = BlockPos(66, 64, 60)
        place(ItemLibrary.artisanTable.get(), pos, player)
        val menu = player.f_36096_ as ContainerArtisanTable
        val leather = ItemLibrary.Leather.common
        menu.m_38853_(0).m_5852_(ItemStack(leather.scrap, 64))
        menu.m_38853_(1).m_5852_(ItemStack(leather.scrap, 36))
        // With feathers beside the scrap, no output shows. Clearing slot 2 lets the 100 scrap (64
        // + 36) craft alone.
        menu.m_38853_(2).m_5852_(ItemStack(Items.FEATHER, 50))
        assertTrue(menu.m_38853_(10).m_7993_().m_41619_())
        menu.m_38853_(2).m_5852_(ItemStack.EMPTY)
        repeat(10) { Example.server.tick() }
        // All 100 scrap become a single leather, and none is left in the inventory.
        assertEquals(1, count(player, leather.leather))
        assertEquals(0, count(player, leather.scrap))

        val gem = ItemLibrary.Gem.diamond
        // The boots are damaged to half their maximum, so a repair has room to lower the damage.
        val boots = gem.boots.stack.apply { setDamageValue(m_41776_() / 2) }
        menu.m_38853_(0).m_5852_(boots)
        menu.m_38853_(1).m_5852_(ItemStack(gem.scrap, 64))
        val repaired = menu.m_38853_(10).m_7993_()
        assertEquals(gem.boots, repaired.m_41720_())
        assertTrue(repaired.m_41773_() < boots.m_41773_())
    }

    @Test
    fun `the smelter waits while progress is stopped and uses the ores even when the roll fails`() {
        val player = TestMod.join()
        player.rsmc.skills[Skills.SMITHING].currentLevel = 1
        val smithingExp = player.rsmc.skills[Skills.SMITHING].totalExperience
        val pos = BlockPos(64, 64, 60)
        place(ItemLibrary.smelter.get(), pos, player)
        val menu = player.f_36096_ as ContainerSmelter
        val smelter = level.m_7702_(pos) as BlockEntitySmelter
        menu.m_38853_(0).m_5852_(ItemLibrary.Ore.copper.item.stack)
        menu.m_38853_(1).m_5852_(ItemLibrary.Ore.tin.item.stack)
        // Copper ore in slot 0 and tin ore in slot 1 make the bronze bar pattern.
        assertEquals(ItemLibrary.Metal.bronze.bar, menu.m_38853_(9).m_7993_().m_41720_())
        // Shift-clicking an ore out clears the recipe; putting it back restores it.
        menu.m_7648_(player, 1)
        assertEquals(1, count(player, ItemLibrary.Ore.tin.item))
        assertTrue(menu.m_38853_(9).m_7993_().m_41619_())
        // The tin's new slot index is not fixed, so it is found among all slots before being
        // shift-clicked back.
        menu.m_7648_(player, menu.f_38839_.indexOfFirst { it.m_7993_().m_41720_() === ItemLibrary.Ore.tin.item })
        assertEquals(ItemLibrary.Metal.bronze.bar, menu.m_38853_(9).m_7993_().m_41720_())

        var stopped = true
        // While stopped is true, each progress step is canceled; after that, the player needs only
        // 2 progress.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, ItemProgressEvent::class.java) { event -> if (event.entity === player) if (stopped) event.isCanceled = true else event.requiredProgress = 2 }
        // A success of 0.0 makes every craft roll fail for this player.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, CraftItemEvent::class.java) { event -> if (event.entity === player) event.success = 0.0 }
        repeat(3) { Example.server.tick() }
        // Three canceled ticks leave the progress at 0.
        assertEquals(0f, smelter.getProgressFloat(player.uuid))
        stopped = false
        // Two ticks reach the required 2, and the craft is rolled and fails. The ore is still used
        // and the pattern is cleared, but no bar or experience is given.
        repeat(2) { Example.server.tick() }
        assertEquals(0, count(player, ItemLibrary.Metal.bronze.bar))
        assertTrue(menu.m_38853_(0).m_7993_().m_41619_())
        assertTrue(menu.m_38853_(9).m_7993_().m_41619_())
        assertEquals(smithingExp, player.rsmc.skills[Skills.SMITHING].totalExperience)
    }
}
