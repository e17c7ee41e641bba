/*
 * Checks seed planting, the seedicide and the slayer gem through direct item-use calls on server
 * players and on client copies. plant uses the onion seed on a farmland block at [ground] and
 * returns the interaction result, which the tests then compare with world state, inventory counts,
 * Farming experience and the messages TestMod.told collects. The slayer gem test also uses
 * Example.player, whose use is the one expected to change the client screen.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.block.tileentity.BlockEntityFarming
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.screen.slayer.ScreenSlayer
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.client.Minecraft
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.Items
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import net.minecraftforge.Example
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.EventPriority
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ItemsTest {
    init {
        TestMod
    }

    private val seed get() = ItemLibrary.Crop.onion.seed

    /**
     * Counts [item] across the player's whole inventory through PlayerInventoryManager, the off
     * hand included.
     */
    private fun count(player: Player, item: Item) = PlayerInventoryManager(player).getCount { it.m_41720_() === item }

    private fun plant(player: Player, ground: BlockPos) =
        seed.m_6225_(UseOnContext(player, InteractionHand.MAIN_HAND, BlockHitResult(Vec3(0.0, 0.0, 0.0), Direction.UP, ground, false)))

    @Test
    fun `a seed used on farmland plants its crop for the player, with the compost held`() {
        val player = TestMod.join()
        player.rsmc.skills[Skills.FARMING].currentLevel = 1
        val exp = player.rsmc.skills[Skills.FARMING].totalExperience
        val ground = BlockPos(100, 64, 100)
        player.f_19853_.m_7731_(ground, Blocks.FARMLAND.m_49966_(), 3)
        player.m_36356_(seed.stack(3))
        // The compost tag holds YIELD 2, and planting must copy it to the crop unchanged.
        val compost = CompoundTag().apply { m_128405_("YIELD", 2) }
        player.m_21008_(InteractionHand.OFF_HAND, ItemLibrary.compostBucket.get().stack.apply { m_41784_().put("compost", compost) })
        assertEquals(InteractionResult.SUCCESS, plant(player, ground))
        assertSame(ItemLibrary.Crop.onion.plant, player.f_19853_.m_8055_(ground.m_7494_()).m_60734_())
        val crop = player.f_19853_.m_7702_(ground.m_7494_()) as BlockEntityFarming
        assertEquals(player.uuid, crop.ownerUUID)
        assertEquals(compost, crop.compost)
        assertEquals(2, count(player, seed))
        // Planting one onion seed gives 8 Farming experience and takes one of the three seeds.
        assertEquals(8.0, player.rsmc.skills[Skills.FARMING].totalExperience - exp)
        assertEquals(0, count(player, ItemLibrary.compostBucket.get()))
        // The compost bucket is used up and one plain bucket is given back.
        assertEquals(1, count(player, Items.BUCKET))
    }

    @Test
    fun `a seed is not planted without the level, on other ground, when cancelled or by the client`() {
        val player = TestMod.join()
        player.m_36356_(seed.stack(3))
        val ground = BlockPos(104, 64, 100)
        player.f_19853_.m_7731_(ground, Blocks.FARMLAND.m_49966_(), 3)
        // The new player's Farming level has not been set yet, so planting fails on the level.
        assertEquals(InteractionResult.FAIL, plant(player, ground))
        player.rsmc.skills[Skills.FARMING].currentLevel = 1
        // With the level set, planting on the block beside the farmland fails because that block
        // is not farmland.
        assertEquals(InteractionResult.FAIL, plant(player, ground.offset(1, 0, 0)))
        // The listener cancels the plant event only when the event's player is this one.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, com.teltavel.rsmc.event.skill.PlantSeedEvent::class.java) { event -> if (event.player === player) event.isCanceled = true }
        assertEquals(InteractionResult.FAIL, plant(player, ground))
        // None of the three failures used a seed or placed a block above the farmland.
        assertEquals(3, count(player, seed))
        assertTrue(player.f_19853_.m_8055_(ground.m_7494_()).isAir)

        // A client copy of another new player, whose plant attempts are all expected to fail.
        val client = TestMod.clientCopy(TestMod.join()) as Player
        client.m_36356_(seed.stack(1))
        // Past the failure message's first cooldown window, as in a world that has run a while.
        client.f_19853_.gameTime += 80
        assertEquals(InteractionResult.FAIL, plant(client, ground))
        client.rsmc.skills[Skills.FARMING].currentLevel = 1
        // Even with the level set, the client copy's plant attempt fails.
        assertEquals(InteractionResult.FAIL, plant(client, ground))
        // Only two messages reach the client: the level requirement for the first try and the
        // current conditions for the second.
        assertEquals(listOf("info.skill.failed_requirement [skill.farming, 1]", "info.seed.current_conditions"), TestMod.told(client))
    }

    @Test
    fun `the seedicide destroys the seeds its holder may plant from a kill's drops and gives their experience`() {
        val player = TestMod.join()
        player.m_36356_(ItemLibrary.seedicide.get().stack)
        player.rsmc.skills[Skills.FARMING].currentLevel = 99
        val exp = player.rsmc.skills[Skills.FARMING].totalExperience
        val level = player.f_19853_
        val seeds = ItemLibrary.Crop.map { it.seed }
        val before = level.allEntities.toSet()
        // Each of the 300 creatures is killed by a 1000-damage player hit, and its drops are
        // looked for among the entities that did not exist before.
        repeat(300) {
            // Past the attacker's attack cooldown, so the hit lands.
            level.gameTime += 100
            (EntityType.f_20558_.create(level) as LivingEntity).also { level.m_7967_(it) }.hurt(DamageSource.playerAttack(player), 1000f)
        }
        // No seed item entity is among the new drops, yet Farming experience rose, which shows the
        // seeds were destroyed for experience.
        assertTrue(level.allEntities.filter { it !in before }.filterIsInstance<ItemEntity>().none { it.item.m_41720_() in seeds })
        assertTrue(player.rsmc.skills[Skills.FARMING].totalExperience > exp)
    }

    @Test
    fun `a slayer gem gives a task and opens the slayer screen for its user only`() {
        val kit = ItemLibrary.Gem.dragonstone
        val player = Example.player
        val magic = player.rsmc.skills[Skills.MAGIC]
        val level = magic.currentLevel
        val other = TestMod.join()
        other.m_36356_(kit.slayerGem.stack)
        // Below the gem's Magic level, the use is not consumed.
        assertFalse(kit.slayerGem.m_7203_(other.f_19853_, other, InteractionHand.MAIN_HAND).result.consumesAction())
        other.rsmc.skills[Skills.MAGIC].currentLevel = kit.level
        // Enough for the one builtin task, gargoyles (Slayer 75, combat 50).
        for (skill in listOf(Skills.SLAYER, Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE, Skills.CONSTITUTION, Skills.RANGED))
            other.rsmc.skills[skill].currentLevel = 99
        val before = Minecraft.m_91087_().screen
        assertTrue(kit.slayerGem.m_7203_(other.f_19853_, other, InteractionHand.MAIN_HAND).result.consumesAction())
        // The task is stored under the gem's name.
        assertTrue("dragonstone" in other.rsmc.slayer.tasks)
        // The other player's use leaves the client screen unchanged; only Example.player's use is
        // expected to open ScreenSlayer.
        assertTrue(Minecraft.m_91087_().screen === before)
        try {
            magic.currentLevel = kit.level
            player.m_21008_(InteractionHand.MAIN_HAND, kit.slayerGem.stack)
            kit.slayerGem.m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND)
            assertTrue(Minecraft.m_91087_().screen is ScreenSlayer)
        } finally {
            magic.currentLevel = level
            player.m_21008_(InteractionHand.MAIN_HAND, net.minecraft.world.item.ItemStack.f_41583_)
        }
    }
}
