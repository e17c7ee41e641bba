/*
 * Opens a potion crucible and a carpenter table as a player's click would, fills their container
 * slots and ticks the server to check what each crafts, what it consumes and the experience it
 * gives. open places the block, stands the player on it and asserts that the use succeeds, after
 * which the tests read the open menu from the player. The carpenter test runs as Example.player
 * with the table also placed in the client world, because it clicks a button on the client screen
 * to choose the product.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.container.ContainerCarpenterTable
import com.teltavel.rsmc.container.ContainerPotionCrucible
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.screen.container.ScreenCarpenterTable
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.components.Button
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Items
import net.minecraft.world.level.block.Block
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import net.minecraftforge.Example
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class HerbloreConstructionTest {
    init {
        TestMod
    }

    private val level get() = Example.server.overworld()

    /** Places [block] at [pos] and opens it for [player] as a click would. */
    private fun open(block: Block, pos: BlockPos, player: Player) {
        level.m_7731_(pos, block.m_49966_(), 3)
        player.setPos(pos.x + 0.5, pos.y + 1.0, pos.z + 0.5)
        val hit = BlockHitResult(Vec3(pos.x + 0.5, pos.y + 1.0, pos.z + 0.5), Direction.UP, pos, false)
        assertEquals(InteractionResult.SUCCESS, block.m_6227_(block.m_49966_(), level, pos, player, InteractionHand.MAIN_HAND, hit))
    }

    @Test
    fun `the crucible makes a potion from water vial, herb and ingredient at the level and refuses below it`() {
        val player = TestMod.join()
        val herblore = player.rsmc.skills[Skills.HERBLORE]
        herblore.currentLevel = 9
        open(ItemLibrary.crucible.get(), BlockPos(70, 64, 60), player)
        val menu = player.f_36096_ as ContainerPotionCrucible
        val herb = ItemLibrary.Herb.marrentill.clean
        // Slots 0 to 2 get two each of a water vial, the clean marrentill herb and Items.f_42591_.
        listOf(ItemLibrary.vialOfWater.get(), herb, Items.f_42591_).forEachIndexed { i, item -> menu.m_38853_(i).m_5852_(item.stack(2)) }
        repeat(20) { Example.server.tick() }
        // At level 9 nothing is made after 20 ticks: the inventory stays empty and the herb slot
        // still holds 2.
        assertTrue(player.inventory.items.all { it.m_41619_() })
        assertEquals(2, menu.m_38853_(1).m_7993_().m_41613_())

        // Raising the level to 10 lets the crucible brew on the next ticks without reopening it.
        herblore.currentLevel = 10
        val exp = herblore.totalExperience
        repeat(10) { Example.server.tick() }
        val potion = player.inventory.items.single { !it.m_41619_() }
        assertEquals(ItemLibrary.Potion.dose3.get(), potion.m_41720_())
        // The potion stack records its herb's registry name under "herb".
        assertEquals(herb.registryName.toString(), potion.m_41783_()!!.getString("herb"))
        assertEquals(50.0 + 20.0, herblore.totalExperience - exp, 1e-9)
        // One of each ingredient was used, leaving a single item in every slot.
        assertTrue((0 until 3).all { menu.m_38853_(it).m_7993_().m_41613_() == 1 })
    }

    @Test
    fun `the carpenter table builds the gem storage block chosen on its screen from planks and nails at the level`() {
        val player = Example.player
        val construction = player.rsmc.skills[Skills.CONSTRUCTION]
        construction.currentLevel = 10
        val exp = construction.totalExperience
        val table = ItemLibrary.carpenterTable.get()
        // The client's copy of the table, as the block update gives it.
        Minecraft.m_91087_().f_91073_!!.m_7731_(BlockPos(72, 64, 60), table.m_49966_(), 3)
        open(table, BlockPos(72, 64, 60), player)
        val menu = player.f_36096_ as ContainerCarpenterTable
        val storage = ItemLibrary.Gem.sapphire.storage.m_5456_()
        val screen = Minecraft.m_91087_().screen as ScreenCarpenterTable
        // The product is chosen with the button whose label equals the storage block's
        // description; a click just inside its corner selects it.
        val button = screen.children().filterIsInstance<Button>().single { it.message.string == storage.description.string }
        screen.m_6375_(button.x + 1.0, button.y + 1.0, 0)
        // Five planks and four nails go in; one sapphire storage block uses four planks and all
        // four nails and gives 160 experience.
        menu.m_38853_(0).m_5852_(ItemLibrary.Wood.common.planks.stack(5))
        menu.m_38853_(1).m_5852_(ItemLibrary.Metal.bronze.nails.stack(4))
        repeat(10) { Example.server.tick() }
        assertEquals(1, PlayerInventoryManager(player).getCount { it.m_41720_() === storage })
        assertEquals(160.0, construction.totalExperience - exp, 1e-9)
        assertEquals(1, menu.m_38853_(0).m_7993_().m_41613_())
        assertTrue(menu.m_38853_(1).m_7993_().m_41619_())
    }
}
