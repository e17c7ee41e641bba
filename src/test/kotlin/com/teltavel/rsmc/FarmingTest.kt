/*
 * Plants onions on farmland and grows them by ticking the test server, then checks harvesting by
 * hand and by breaking, and composting in a wood bin. plant sets the Farming level, lays farmland
 * and uses the seed on its top face, returning the block entity one block above; growUp and
 * harvests then poll that entity and count dropped item entities at its position. The compost test
 * runs as Example.player and chooses its compost attribute with a packet before filling the bin.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.block.tileentity.BlockEntityFarming
import com.teltavel.rsmc.container.ContainerCompostBin
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.capability.CompostAttribute
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetCompostAttribute
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.Minecraft
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import net.minecraftforge.Example
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FarmingTest {
    init {
        TestMod
    }

    private val level get() = Example.server.overworld()
    private val onion = ItemLibrary.Crop.onion

    private fun hit(pos: BlockPos) = BlockHitResult(Vec3(pos.x + 0.5, pos.y + 1.0, pos.z + 0.5), Direction.UP, pos, false)

    /** [player] plants an onion seed on new farmland at [ground]; the crop's block entity. */
    private fun plant(player: Player, ground: BlockPos): BlockEntityFarming {
        // The level is set to exactly the onion's own requirement.
        player.rsmc.skills[Skills.FARMING].currentLevel = onion.level
        level.m_7731_(ground, Blocks.FARMLAND.m_49966_(), 3)
        player.m_21008_(InteractionHand.MAIN_HAND, onion.seed.stack)
        assertEquals(InteractionResult.SUCCESS, onion.seed.m_6225_(UseOnContext(player, InteractionHand.MAIN_HAND, hit(ground))))
        // The crop's block entity sits one position above the farmland, at ground.m_7494_(), which
        // is the pos the tests break and use.
        return level.m_7702_(ground.m_7494_()) as BlockEntityFarming
    }

    private fun growUp(crop: BlockEntityFarming) {
        var ticks = 0
        // Ticks until grown but at most 200,000 times, so a crop that never grows fails the
        // assertion instead of hanging the test.
        while (!crop.isGrown && ticks++ < 200_000) Example.server.tick()
        assertTrue(crop.isGrown)
    }

    /**
     * Counts item entities of [item] whose block position equals [pos]; drops stay in the world,
     * so later counts include earlier ones.
     */
    private fun harvests(pos: BlockPos, item: Item) = level.allEntities.filterIsInstance<ItemEntity>()
        .count { BlockPos(it.x, it.y, it.z) == pos && it.item.m_41720_() === item }

    private fun use(block: Block, pos: BlockPos, player: Player) =
        block.m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, hit(pos))

    @Test
    fun `a planted crop grows over random ticks and gives its harvest when grown, and nothing when broken early`() {
        val player = TestMod.join()
        val pos = BlockPos(120, 65, 120)
        plant(player, pos.m_7495_())
        // Broken before it is grown, the crop drops no onions.
        assertTrue(player.gameMode.destroyBlock(pos))
        assertEquals(0, harvests(pos, onion.harvest))

        val crop = plant(player, pos.m_7495_())
        // Using the plant before it is grown passes; once grown, the use succeeds, drops one onion
        // and resets the crop to not grown.
        assertEquals(InteractionResult.PASS, use(onion.plant, pos, player))
        growUp(crop)
        assertEquals(InteractionResult.SUCCESS, use(onion.plant, pos, player))
        assertEquals(1, harvests(pos, onion.harvest))
        assertFalse(crop.isGrown)
        growUp(crop)
        assertTrue(player.gameMode.destroyBlock(pos))
        // Breaking the regrown crop drops a second onion while the first is still on the ground,
        // hence 2.
        assertEquals(2, harvests(pos, onion.harvest))
    }

    @Test
    fun `harvests in a wood bin become a compost bucket with the chosen points, which planting applies`() {
        val player = Example.player
        val bin = ItemLibrary.Wood.oak.bin
        val pos = BlockPos(124, 64, 120)
        // On the server and, as the block update does, on the client.
        for (each in listOf(level, Minecraft.m_91087_().f_91073_!!)) each.m_7731_(pos, bin.m_49966_(), 3)
        player.setPos(124.5, 65.0, 120.5)
        assertEquals(InteractionResult.SUCCESS, use(bin, pos, player))
        val menu = player.f_36096_ as ContainerCompostBin
        // GROWTH 3 is chosen before the onions go in, so the bucket made from them carries it.
        RSMCPacketHandler.sendToServer(SetCompostAttribute(CompostAttribute.GROWTH, 3))
        menu.m_38853_(0).m_5852_(onion.harvest.stack(5))
        // 100 server ticks are enough for the five onions to become one compost bucket in slot 0.
        repeat(100) { Example.server.tick() }
        val bucket = menu.m_38853_(0).m_7993_()
        assertTrue(bucket.m_150930_(ItemLibrary.compostBucket.get()))
        assertEquals(3, bucket.m_41784_().getCompound("compost").getInt("GROWTH"))
        player.closeContainer()

        // The bucket held in the off hand is what plant applies to the new crop's compost.
        player.m_21008_(InteractionHand.OFF_HAND, bucket)
        val crop = plant(player, BlockPos(126, 64, 120))
        assertEquals(3, crop.compost.getInt("GROWTH"))
        // This loop has no tick cap; the assertion after it requires the first growth step to
        // leave the crop fully grown.
        while (crop.growth == 0) Example.server.tick()
        assertTrue(crop.isGrown)
    }
}
