/*
 * Drives rune altar blocks through their use handler on the server and on a client copy of a
 * player. It checks essence, runes, Runecrafting experience, the "lastRuneCraft" cooldown and the
 * returned InteractionResult. Each test joins a fresh player through TestMod, sets the
 * Runecrafting level it needs, fills the inventory with rune essence and calls use, which always
 * clicks the top face of one fixed altar position. Between crafts the world's game time is set to
 * the stored cooldown value so the next use is allowed. Listeners added in the last test stay on
 * the global Forge bus, so they check for their own player before acting.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.BindEssenceEvent
import com.teltavel.rsmc.event.skill.RuneCraftEvent
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.EventPriority
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class RuneAltarTest {
    /**
     * Reading the TestMod object forces its one-time initialisation before this class's fields
     * below are built.
     */
    init {
        TestMod
    }

    /**
     * A getter rather than a stored value, so the registry entry is looked up at each use, after
     * TestMod has set things up.
     */
    private val essence get() = ItemLibrary.runeEssence.get()
    /**
     * The one altar position every use targets; the hit point in use is the centre of its top
     * face, (40.5, 65.0, 40.5).
     */
    private val pos = BlockPos(40, 64, 40)

    /**
     * Calls kit's altar in its default state at pos, in the player's own world, with a hit on the
     * upward face; the air kit and the main hand are the defaults.
     */
    private fun use(player: Player, kit: RuneItemKit = ItemLibrary.Rune.air, hand: InteractionHand = InteractionHand.MAIN_HAND) =
        kit.altar.m_6227_(kit.altar.m_49966_(), player.f_19853_, pos, player, hand, BlockHitResult(Vec3(40.5, 65.0, 40.5), Direction.UP, pos, false))

    /**
     * Counts the player's items whose item is the very same Item object as item, compared by
     * identity.
     */
    private fun count(player: Player, item: Item) = PlayerInventoryManager(player).getCount { it.m_41720_() === item }

    /** A new player, at Runecrafting 1 (air runes need it). */
    private fun join() = TestMod.join().also { it.rsmc.skills[Skills.RUNECRAFTING].currentLevel = 1 }

    /**
     * One level-1 craft from 20 essence, a blocked repeat, and a second craft once game time
     * reaches the stored cooldown.
     */
    @Test
    fun `essence used at a rune altar becomes runes and experience, once per cooldown`() {
        val player = join()
        val startExp = player.rsmc.skills[Skills.RUNECRAFTING].totalExperience
        player.m_36356_(essence.stack(20))
        val rune = ItemLibrary.Rune.air.rune
        assertEquals(InteractionResult.SUCCESS, use(player))
        // Level 1 binds at most 6 essence, one air rune and 5 experience each.
        assertEquals(14, count(player, essence))
        assertEquals(6, count(player, rune))
        // 6 essence × 5 experience = 30.
        assertEquals(30.0, player.rsmc.skills[Skills.RUNECRAFTING].totalExperience - startExp)
        // A second use right away fails on the cooldown and binds nothing, so essence stays at 14.
        assertEquals(InteractionResult.FAIL, use(player))
        assertEquals(14, count(player, essence))
        // Setting game time to the stored cooldown value lets the next craft through.
        player.f_19853_.gameTime = player.getCooldown("lastRuneCraft")
        assertEquals(InteractionResult.SUCCESS, use(player))
        // Six more runes, 6 + 6 = 12; the essence left after this craft is not checked.
        assertEquals(12, count(player, rune))
    }

    /**
     * Only a main-hand call crafts, it takes essence from the off hand, and a client copy returns
     * SUCCESS without changing its inventory or cooldown.
     */
    @Test
    fun `essence in the off hand works, the off-hand call, an empty hand and a client change nothing`() {
        val player = join()
        player.m_21008_(InteractionHand.OFF_HAND, essence.stack(3))
        // With the essence only in the off hand, the off-hand call passes and binds nothing.
        assertEquals(InteractionResult.PASS, use(player, hand = InteractionHand.OFF_HAND))
        // The main-hand call still finds the 3 essence in the off hand and binds all 3, below the
        // level-1 cap of 6.
        assertEquals(InteractionResult.SUCCESS, use(player))
        assertEquals(0, count(player, essence))
        assertEquals(3, count(player, ItemLibrary.Rune.air.rune))
        // With no essence left, the altar passes.
        assertEquals(InteractionResult.PASS, use(player))
        // A client copy at level 1 with 5 essence: SUCCESS, yet all 5 essence remain and no
        // cooldown is stored, so it reads 0.
        val client = (TestMod.clientCopy(join()) as Player).also { it.rsmc.skills[Skills.RUNECRAFTING].currentLevel = 1 }
        client.m_36356_(essence.stack(5))
        assertEquals(InteractionResult.SUCCESS, use(client))
        assertEquals(5, count(client, essence))
        assertEquals(0L, client.getCooldown("lastRuneCraft"))
    }

    @Test
    fun `an altar above the player's level fails and tells the client`() {
        val player = join()
        player.m_36356_(essence.stack(5))
        // Chaos needs level 35, as the message below shows; the server call fails and keeps all 5
        // essence.
        assertEquals(InteractionResult.FAIL, use(player, ItemLibrary.Rune.chaos))
        assertEquals(5, count(player, essence))
        val client = (TestMod.clientCopy(join()) as Player).also { it.rsmc.skills[Skills.RUNECRAFTING].currentLevel = 1 }
        client.m_36356_(essence.stack(5))
        client.f_19853_.gameTime += 1000
        assertEquals(InteractionResult.FAIL, use(client, ItemLibrary.Rune.chaos))
        // The client copy is told exactly one failed_requirement message naming Runecrafting and
        // level 35.
        assertEquals(listOf("info.skill.failed_requirement [skill.runecrafting, 35]"), TestMod.told(client))
    }

    /**
     * A level-35 water craft, then one reshaped by BindEssenceEvent and RuneCraftEvent listeners,
     * then one cancelled by them.
     */
    @Test
    fun `higher levels bind more essence and make more runes each, and listeners change both`() {
        val kit = ItemLibrary.Rune.water
        val player = join()
        player.rsmc.skills[Skills.RUNECRAFTING].currentLevel = 35
        player.m_36356_(essence.stack(40))
        // Level 35 binds 10 essence; water makes a rune more every 5 + 10 levels: 35/15 + 1 = 3 runes
        // each plus half of the 5/15 left over.
        assertEquals(InteractionResult.SUCCESS, use(player, kit))
        // 40 - 10 = 30 essence left.
        assertEquals(30, count(player, essence))
        // 10 essence at 3 runes each make 30, and the leftover share adds 1, giving 31.
        assertEquals(31, count(player, kit.rune))

        // Stays registered for the rest of the run, and the identity check keeps it off other
        // tests' players. It turns a 10-essence bind into 3 essence at multiplier 2.0 and cancels
        // a bind of any other size.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, BindEssenceEvent::class.java) { event ->
            if (event.player === player) if (event.essenceUsed == 10) { event.essenceUsed = 3; event.multiplier = 2.0 } else event.isCanceled = true
        }
        // Adds one rune to every craft by this player.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, RuneCraftEvent::class.java) { event -> if (event.player === player) event.amountCrafted += 1 }
        player.f_19853_.gameTime = player.getCooldown("lastRuneCraft")
        // Level 36 still asks for 10 essence, which the listener cuts to 3.
        player.rsmc.skills[Skills.RUNECRAFTING].currentLevel = 36
        assertEquals(InteractionResult.SUCCESS, use(player, kit))
        // 30 - 3 = 27 essence left.
        assertEquals(27, count(player, essence))
        // Seven more runes come from the 3 essence, the 2.0 multiplier and the +1 from the
        // RuneCraftEvent listener together.
        assertEquals(31 + 7, count(player, kit.rune))
        // A cancelled bind fails and starts no cooldown.
        val cooldown = player.getCooldown("lastRuneCraft")
        player.f_19853_.gameTime = cooldown
        // At level 60 the bind asks for a number of essence other than 10, so the listener cancels
        // it.
        player.rsmc.skills[Skills.RUNECRAFTING].currentLevel = 60
        assertEquals(InteractionResult.FAIL, use(player, kit))
        // The stored cooldown is left as it was, so a cancelled bind starts no new cooldown.
        assertEquals(cooldown, player.getCooldown("lastRuneCraft"))
        assertEquals(27, count(player, essence))
    }
}
