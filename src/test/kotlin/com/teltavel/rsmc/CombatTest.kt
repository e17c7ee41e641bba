/*
 * Combat tests for Barrows set effects, mob targeting, a plugin difficulty modifier, equipping
 * armour by use, skill guide listings and spell level checks. fighter joins a fresh player,
 * optionally equips a kit and advances game time so its first hit is not held back. zombie spawns
 * a mob with 100 health so damage and healing can be read off its health. hit always deals 2
 * damage, so differences come from the set effects.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.entity.mob.barrows.EntityKaril
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import java.io.File
import net.minecraft.world.Difficulty
import net.minecraft.world.DifficultyInstance
import net.minecraft.world.InteractionHand
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.MobSpawnType
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraftforge.Example
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CombatTest {
    init {
        TestMod
    }

    private val level get() = Example.server.overworld()

    /** A new player in [kit], its attack cooldown run out. */
    private fun fighter(kit: BarrowsItemKit?) = TestMod.join().also {
        kit?.equipToEntity(it)
        // Moving the level's game time 100 ticks on puts the new player past its attack cooldown.
        level.gameTime += 100
    }

    private fun zombie() = (EntityType.f_20501_.create(level) as Mob).also {
        level.m_7967_(it)
        it.maxHealth = 100f
        it.health = 100f
    }

    /**
     * A player attacker gets a player-attack source and any other attacker a mob-attack source, so
     * set effects keyed to player attacks apply.
     */
    private fun hit(attacker: LivingEntity, target: LivingEntity) =
        target.m_6469_(if (attacker is Player) DamageSource.playerAttack(attacker) else DamageSource.mobAttack(attacker), 2f)

    @Test
    fun `a player in full Karil hits twice in a row and both land, a mixed set's second hit waits`() {
        val karil = fighter(ItemLibrary.Barrows.karil)
        val target = zombie()
        // Both hits happen in the same tick; with the full Karil set, damageTaken records two
        // entries.
        repeat(2) { hit(karil, target) }
        assertEquals(2, target.damageTaken.size)

        val mixed = fighter(ItemLibrary.Barrows.karil)
        // Replacing only the chest with Dharok's body breaks the full set, so the second immediate
        // hit is not recorded.
        mixed.m_8061_(EquipmentSlot.CHEST, ItemLibrary.Barrows.dharok.body.getStack())
        val other = zombie()
        repeat(2) { hit(mixed, other) }
        assertEquals(1, other.damageTaken.size)
    }

    @Test
    fun `a player in full Dharok hits harder at low health`() {
        val full = fighter(ItemLibrary.Barrows.dharok)
        val low = fighter(ItemLibrary.Barrows.dharok).apply { health = 2f }
        val a = zombie()
        val b = zombie()
        hit(full, a)
        hit(low, b)
        // Both targets take damage, and the fighter at 2 health leaves its target lower than the
        // fighter at full health does.
        assertTrue(b.health < a.health && a.health < 100f)
    }

    @Test
    fun `a player in full Guthan heals by the damage of a hit`() {
        val player = fighter(ItemLibrary.Barrows.guthan).apply { health = 10f }
        val target = zombie()
        hit(player, target)
        // The heal equals the damage dealt. A target left at 97 health means 3 damage, so the
        // player goes from 10 to 13.
        assertEquals(10f + (100f - target.health), player.health, 1e-4f)
        assertTrue(player.health > 10f)
    }

    @Test
    fun `a gargoyle and a Karil wight find a player near them and hit over ticks`() {
        // Placed far from other tests at x 9000 with 1000 health, so the player survives ten ticks
        // of attacks and no other mobs interfere.
        val player = fighter(null).apply { setPos(9000.0, 64.0, 0.0); maxHealth = 1000f; health = 1000f }
        val gargoyle = EntityLibrary.gargoyle.entityType.get().create(level) as Mob
        gargoyle.setPos(9005.0, 64.0, 0.0)
        level.m_7967_(gargoyle)
        val wight = EntityLibrary.karil.entityType.get().create(level) as EntityKaril
        wight.setPos(8990.0, 64.0, 0.0)
        // The wight is given the natural-spawn setup before being added to the level, as if
        // spawned in the world.
        wight.m_6518_(level, DifficultyInstance(level.m_46791_()), MobSpawnType.NATURAL, null, null)
        level.m_7967_(wight)
        repeat(10) { Example.server.tick() }
        assertEquals(player, gargoyle.target)
        assertEquals(player, wight.target)
        // The entities behind the player's recorded damage show both mobs landed hits, not only
        // chose the player as target.
        val attackers = player.damageTaken.map { it.entity }.toSet()
        assertTrue(gargoyle in attackers && wight in attackers)
    }

    @Test
    fun `a plugin's difficulty modifier scales a mob's roll but never a player's`() {
        // The plugin JSON file is written under the working directory, and the finally deletes it
        // and calls serverStarting again, so later tests run without the modifiers.
        val plugin = File("rsmc-plugins/difficulty.json")
        plugin.parentFile.mkdirs()
        plugin.writeText("""{"data": {"eventHandlers": {"difficulty": {"script": {"name": "difficultyModifier",
            "properties": {"modifiers": {"peaceful": -0.5, "hard": 0.5}}}}}}}""")
        // Each call joins a new player and spawns a new mob, so no health or cooldown carries over
        // between measurements. It returns the health the target lost.
        fun damage(difficulty: Difficulty, byPlayer: Boolean): Float {
            level.setDifficulty(difficulty)
            val player = fighter(null)
            val mob = zombie()
            val (attacker, target) = if (byPlayer) player to mob else mob to player
            val before = target.health
            hit(attacker, target)
            return before - target.health
        }
        try {
            TestMod.serverStarting()
            assertTrue(damage(Difficulty.PEACEFUL, false) < damage(Difficulty.HARD, false))
            // A player's damage is the same on peaceful and hard. The next check requires it to be
            // nonzero, so the equality cannot come from both hits doing nothing.
            assertEquals(damage(Difficulty.PEACEFUL, true), damage(Difficulty.HARD, true))
            assertNotEquals(0f, damage(Difficulty.PEACEFUL, true))
        } finally {
            plugin.delete()
            TestMod.serverStarting()
            level.setDifficulty(Difficulty.NORMAL)
        }
    }

    @Test
    fun `using a piece of armour puts it on, and the Strength and Defence guides list barrows and god wars items`() {
        val player = TestMod.join()
        val body = ItemLibrary.Barrows.dharok.body
        player.m_21008_(InteractionHand.MAIN_HAND, body.getStack())
        // Using the body from the main hand must consume the action, put it in the chest slot and
        // leave the hand empty.
        assertTrue(body.m_7203_(level, player, InteractionHand.MAIN_HAND).result.consumesAction())
        assertEquals(body, player.m_6844_(EquipmentSlot.CHEST).m_41720_())
        assertTrue(player.m_21205_().m_41619_())

        // Lists the titles of a skill guide's entries in one category, to compare against item
        // display names.
        fun titles(category: String, skill: SkillBase) = skill.skillGuide.getGuides(category).map { it.title.string }
        fun title(item: Item) = item.getStack().hoverName.string
        assertTrue(title(ItemLibrary.Barrows.dharok.weapon) in titles("guide.category.barrows", Skills.STRENGTH))
        assertTrue(title(body) in titles("guide.category.barrows", Skills.DEFENCE))
        assertTrue(title(ItemLibrary.God.bandos.godWars!!.body) in titles("guide.category.misc", Skills.DEFENCE))
    }

    @Test
    fun `casting below the level is refused with the failed requirement`() {
        // The test runs on the client copy, whose level time is advanced so only the level
        // requirement can refuse the cast.
        val client = TestMod.clientCopy(TestMod.join()) as Player
        client.f_19853_.gameTime += 1000
        val tablet = ItemLibrary.spellTablet.get()
        client.m_21008_(InteractionHand.MAIN_HAND, tablet.makeTablet(MagicSpells["spinFlax"]!!))
        assertFalse(tablet.m_7203_(client.f_19853_, client, InteractionHand.MAIN_HAND).result.consumesAction())
        // The refusal names the failed requirement, with the magic skill as the first argument of
        // the message.
        assertTrue(TestMod.told(client).any { it.startsWith("info.skill.failed_requirement [skill.magic") })
    }
}
