package com.teltavel.rsmc

import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.MagicUtils
import com.teltavel.rsmc.magic.spellbook.SpellBooks
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.world.item.Item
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

    private fun count(p: net.minecraft.world.entity.player.Player, item: Item) = PlayerInventoryManager(p).getCount { it.m_150930_(item) }

    @Test
    fun `a spell tablet casts its spell without runes once the caster meets its level`() {
        val player = joinCaster()
        val spell = MagicSpells["spinFlax"]!!
        val flax = ItemLibrary.Crop.flax.harvest
        player.m_36356_(flax.stack(10))
        assertFalse(MagicUtils.useSpellTablet(player, spell))
        assertEquals(10, count(player, flax))

        val magic = player.rsmc.skills[Skills.MAGIC]
        magic.currentLevel = 76
        val before = magic.totalExperience
        assertTrue(MagicUtils.useSpellTablet(player, spell))
        assertEquals(2, count(player, flax))
        assertEquals(8, count(player, ItemLibrary.bowstring.get()))
        assertEquals(before + 75.0, magic.totalExperience)
        assertEquals(player.f_19853_.m_46467_(), player.getCooldown("lastAttack"))
        assertFalse(MagicUtils.useSpellTablet(player, null))
    }

    @Test
    fun `a cast waits out the cooldown, needs the runes and uses them, and costs nothing when it does nothing`() {
        val player = joinCaster()
        val spell = MagicSpells["spinFlax"]!!
        player.rsmc.skills[Skills.MAGIC].currentLevel = 80
        player.m_36356_(ItemLibrary.Crop.flax.harvest.stack(16))
        assertFalse(MagicUtils.cast(player, spell))
        assertTrue(TestMod.told(player).any { it.startsWith("info.spell.runes") })

        spell.runes.forEach { player.m_36356_(it.m_41777_().apply { m_41764_(m_41613_() * 2) }) }
        assertTrue(MagicUtils.cast(player, spell))
        assertFalse(MagicUtils.cast(player, spell))
        repeat(spell.cooldown.toInt()) { Example.server.tick() }
        assertTrue(MagicUtils.cast(player, spell))
        spell.runes.forEach { assertEquals(0, PlayerInventoryManager(player).getCount(it)) }
        assertEquals(16, count(player, ItemLibrary.bowstring.get()))

        // No flax left: the spell does nothing, so neither runes nor experience are spent.
        repeat(spell.cooldown.toInt()) { Example.server.tick() }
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
        val spell = MagicSpells["healOther"]!!
        assertFalse(MagicUtils.useSpellTablet(caster, spell))
        val near = TestMod.join().apply { setPos(5003.0, 64.0, 0.0); health = 10f }
        val far = TestMod.join().apply { setPos(5150.0, 64.0, 0.0); health = 10f }
        assertTrue(MagicUtils.useSpellTablet(caster, spell))
        assertEquals(listOf(10f, 20f, 10f), listOf(caster.health, near.health, far.health))
    }

    @Test
    fun `the lunar book holds the sixteen lunar spells`() {
        val lunar = SpellBooks["lunar"]!!
        assertEquals(16, lunar.spells.size)
        assertTrue(lunar.spells.all { it.spellBook == "lunar" && it.runes.any { r -> r.m_41720_() == ItemLibrary.Rune.astral.rune } })
    }
}
