/*
 * Casts spells through spell tablets and MagicUtils.cast on joined players, checking rune and
 * tablet use, the bowstrings spinFlax makes from flax, Magic experience, cooldowns, and the effect
 * on nearby players. Casters come from joinCaster, which ticks the server until world time 20 so a
 * never-used cooldown does not block the first cast. The healOther and cureGroup tests place
 * everyone at far-off x positions so only the players put there are in range. The last test reads
 * the lunar spellbook's contents.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.ItemSpellTablet
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.MagicUtils
import com.teltavel.rsmc.magic.spellbook.SpellBooks
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.core.NonNullList
import net.minecraft.world.InteractionHand
import net.minecraft.world.effect.MobEffects
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraftforge.Example
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SpellTest {
    init {
        TestMod
    }

    /** A never-used cooldown reads as last used at time 0, so casting waits until the world is 20 ticks old. */
    private fun joinCaster() = TestMod.join().also { while (it.f_19853_.m_46467_() < 20) Example.server.tick() }

    private fun count(p: Player, item: Item) = PlayerInventoryManager(p).getCount { it.m_150930_(item) }

    private val tablet get() = ItemLibrary.spellTablet.get()

    /**
     * True only when the tablet's use result consumes the action, that is, when the cast went
     * ahead.
     */
    private fun use(player: Player) = tablet.m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND).result.consumesAction()

    @Test
    fun `a spell tablet from the creative tab casts its spell without runes at the caster's level, once per cooldown, and is used up`() {
        val spell = MagicSpells["spinFlax"]!!
        // The tablets this item lists in the magicWeapons tab; the spinFlax one is picked out
        // below.
        val listed = NonNullList.create<ItemStack>().also { tablet.m_6787_(ItemGroups.magicWeapons, it) }
        val player = joinCaster()
        // A stack of 2 tablets, so one successful use leaves 1.
        player.m_21008_(InteractionHand.MAIN_HAND, listed.single { ItemSpellTablet.getSpell(it) === spell }.apply { m_41764_(2) })
        val flax = ItemLibrary.Crop.flax.harvest
        player.m_36356_(flax.stack(10))
        // The joined player's Magic level is below the spell's, so nothing is cast and flax stays
        // at 10.
        assertFalse(use(player))
        assertEquals(10, count(player, flax))

        val magic = player.rsmc.skills[Skills.MAGIC]
        magic.currentLevel = 76
        val before = magic.totalExperience
        // At 76, one cast turns 8 flax into 8 bowstrings: 10 - 8 = 2 left.
        assertTrue(use(player))
        assertEquals(2, count(player, flax))
        assertEquals(8, count(player, ItemLibrary.bowstring.get()))
        assertEquals(before + 75.0, magic.totalExperience)
        // The cast stores the current game time as lastAttack.
        assertEquals(player.f_19853_.m_46467_(), player.getCooldown("lastAttack"))
        assertEquals(1, player.m_21205_().m_41613_())
        // Used again at once, the cooldown blocks it and the tablet is not used up.
        assertFalse(use(player))
        assertEquals(1, player.m_21205_().m_41613_())
    }

    @Test
    fun `a cast waits out the cooldown, needs the runes and uses them, and costs nothing when it does nothing`() {
        val player = joinCaster()
        val spell = MagicSpells["spinFlax"]!!
        player.rsmc.skills[Skills.MAGIC].currentLevel = 80
        player.m_36356_(ItemLibrary.Crop.flax.harvest.stack(16))
        // No runes yet, so the cast fails and the player is told with an info.spell.runes message.
        assertFalse(MagicUtils.cast(player, spell))
        assertTrue(TestMod.told(player).any { it.startsWith("info.spell.runes") })

        // Each rune stack is copied at double its count, exactly enough for two casts.
        spell.runes.forEach { player.m_36356_(it.m_41777_().apply { m_41764_(m_41613_() * 2) }) }
        assertTrue(MagicUtils.cast(player, spell))
        // A second cast right away fails on the cooldown.
        assertFalse(MagicUtils.cast(player, spell))
        // One server tick per cooldown unit takes the world past the cooldown.
        repeat(spell.cooldown.toInt()) { Example.server.tick() }
        assertTrue(MagicUtils.cast(player, spell))
        // Both casts together used all the doubled runes.
        spell.runes.forEach { assertEquals(0, PlayerInventoryManager(player).getCount(it)) }
        // 16 flax made 16 bowstrings over the two casts, 8 each.
        assertEquals(16, count(player, ItemLibrary.bowstring.get()))

        // No flax left: the spell does nothing, so neither runes nor experience are spent.
        repeat(spell.cooldown.toInt()) { Example.server.tick() }
        // Exactly one cast's worth of runes.
        spell.runes.forEach { player.m_36356_(it.m_41777_()) }
        val exp = player.rsmc.skills[Skills.MAGIC].totalExperience
        assertFalse(MagicUtils.cast(player, spell))
        spell.runes.forEach { assertEquals(it.m_41613_(), PlayerInventoryManager(player).getCount(it)) }
        assertEquals(exp, player.rsmc.skills[Skills.MAGIC].totalExperience)
    }

    @Test
    fun `a projectile spell lands on the nearest other player in its range`() {
        val caster = joinCaster().apply { setPos(5000.0, 64.0, 0.0) }
        caster.rsmc.skills[Skills.MAGIC].currentLevel = 92
        caster.m_21008_(InteractionHand.MAIN_HAND, tablet.makeTablet(MagicSpells["healOther"]!!))
        // With no other player nearby, the cast fails.
        assertFalse(use(caster))
        // 3 blocks away, at 10 health.
        val near = TestMod.join().apply { setPos(5003.0, 64.0, 0.0); health = 10f }
        // 150 blocks away, out of range.
        val far = TestMod.join().apply { setPos(5150.0, 64.0, 0.0); health = 10f }
        assertTrue(use(caster))
        // Only near is healed, to 20; the caster ends at 10 and far stays at 10.
        assertEquals(listOf(10f, 20f, 10f), listOf(caster.health, near.health, far.health))
    }

    @Test
    fun `Cure Group cures a sneaking poisoned neighbour and leaves a standing one poisoned`() {
        val caster = joinCaster().apply { setPos(6000.0, 64.0, 0.0) }
        caster.rsmc.skills[Skills.MAGIC].currentLevel = 74
        caster.m_21008_(InteractionHand.MAIN_HAND, tablet.makeTablet(MagicSpells["cureGroup"]!!))
        // Two poisoned players stand 2 blocks from the caster.
        val (sneaking, standing) = List(2) { TestMod.join().apply { setPos(6002.0, 64.0, 0.0); effects[MobEffects.POISON] = 100 } }
        // Only this one sneaks.
        sneaking.setShiftKeyDown(true)
        assertTrue(use(caster))
        assertFalse(MobEffects.POISON in sneaking.effects)
        assertTrue(MobEffects.POISON in standing.effects)
    }

    @Test
    fun `the lunar book holds the sixteen lunar spells`() {
        val lunar = SpellBooks["lunar"]!!
        assertEquals(16, lunar.spells.size)
        // Every lunar spell belongs to the lunar book and needs an astral rune.
        assertTrue(lunar.spells.all { it.spellBook == "lunar" && it.runes.any { r -> r.m_41720_() == ItemLibrary.Rune.astral.rune } })
    }
}
