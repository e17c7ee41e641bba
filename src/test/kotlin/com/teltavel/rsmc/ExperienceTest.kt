/*
 * Drives Prayer experience through the bone-burying item and checks the skill maths behind it:
 * level from experience, bonus experience, boosts, milestone announcements and plugin multipliers.
 * The bury helper gives the player a bone, switches the burying config on and always switches it
 * back off, so every test that buries goes through it. Several tests read both the server player
 * and TestMod.clientCopy to see what reached the client.
 */
package com.teltavel.rsmc

import com.electronwill.nightconfig.core.file.CommentedFileConfig
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.ItemRemains
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import java.io.File
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.player.Player
import net.minecraft.world.entity.projectile.FireworkRocketEntity
import net.minecraftforge.fml.loading.FMLPaths
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ExperienceTest {
    init {
        TestMod
    }

    private val bones get() = ItemLibrary.smallBones.get() as ItemRemains

    /**
     * The config file is loaded before the key is set so saving keeps its other entries, and
     * RSMCConfig.loadConfigs runs only after close so the new value is read back.
     */
    private fun burying(on: Boolean) = CommentedFileConfig.of(FMLPaths.CONFIGDIR.get().resolve("rsmc-common.toml")).run {
        load()
        set<Boolean>("prayer.rightClickToBuryBones", on)
        save()
        close()
        RSMCConfig.loadConfigs()
    }

    /** [player] buries a bone that gives [exp] Prayer experience, while the config allows burying; whether it was used. */
    private fun bury(player: Player, exp: Double, allowed: Boolean = true): Boolean {
        // Each call builds a fresh bone stack carrying [exp] for the main hand, so repeated calls
        // each have a bone to bury.
        player.m_21008_(InteractionHand.MAIN_HAND, bones.getItem(exp, EntityType.f_20557_))
        burying(allowed)
        try {
            return bones.m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND).result.consumesAction()
        } finally {
            // Burying is switched back off even when the use throws, so no later test starts with
            // it on.
            burying(false)
        }
    }

    @Test
    fun `a buried bone's experience raises the level, reaches the client and rewards a level-up`() {
        val player = TestMod.join()
        assertTrue(bury(player, 200.0))
        assertTrue(player.m_21205_().m_41619_())
        // 200 experience puts Prayer at level 5, the level named in the level-up message.
        assertEquals(5, player.rsmc.skills[Skills.PRAYER].currentLevel)
        assertTrue("info.skill.level_up [5, skill.prayer]" in TestMod.told(player))
        assertTrue(player.f_19853_.allEntities.any { it is FireworkRocketEntity })
        // The client copy holds the 200 experience and the last experience message, but the
        // level-up message was told only to the server player.
        val client = TestMod.clientCopy(player)
        assertEquals(200.0, client.rsmc.skills[Skills.PRAYER].totalExperience)
        assertEquals(200.0, client.rsmc.skills.lastExpMessage!!.exp)
        assertTrue(TestMod.told(client).isEmpty())
    }

    @Test
    fun `stored bonus experience adds to a gain and is used up by it`() {
        val player = TestMod.join()
        val skill = player.rsmc.skills[Skills.PRAYER]
        // Worked case: 30 bonus and a 10 gain give a total of 20 and leave 20 bonus, so the gain
        // was doubled and the extra 10 was taken from the bonus.
        skill.bonusExperience = 30.0
        bury(player, 10.0)
        assertEquals(20.0, skill.totalExperience)
        assertEquals(20.0, skill.bonusExperience)
    }

    @Test
    fun `nothing is gained while burying is off, by a creative player or for no experience`() {
        val player = TestMod.join()
        assertFalse(bury(player, 4.5, allowed = false))
        assertEquals(1, player.m_21205_().m_41613_())
        // Neither a zero-experience bone nor a creative player's bury adds experience or tells the
        // player anything.
        bury(player, 0.0)
        player.setCreative(true)
        bury(player, 100.0)
        assertEquals(0.0, player.rsmc.skills[Skills.PRAYER].totalExperience)
        assertTrue(TestMod.told(player).isEmpty())
    }

    @Test
    fun `the level curve doubles every seven levels up to 100 and is linear after`() {
        // Setting currentLevel on a standalone Skill sets totalExperience to that level's total,
        // so the gaps 7 to 14 and 14 to 21 can be compared; the second is twice the first.
        val skill = Skill(Skills.MAGIC)
        skill.currentLevel = 7
        val seven = skill.totalExperience
        skill.currentLevel = 14
        val fourteen = skill.totalExperience
        skill.currentLevel = 21
        assertEquals(2.0, (skill.totalExperience - fourteen) / (fourteen - seven), 0.001)
        skill.currentLevel = 100
        // Levels 100 and 102 read back unchanged, so currentLevel is not capped at 99.
        assertEquals(100, skill.currentLevel)
        assertEquals(5.08e6, skill.totalExperience, 0.01e6)
        skill.currentLevel = 102
        assertEquals(102, skill.currentLevel)
        // Past 100 the curve is linear: level 102 sits at exactly 6,000,001 with 500,000 still
        // needed for the next level.
        assertEquals(6_000_001.0, skill.totalExperience)
        assertEquals(500_000.0, skill.expTilNextLevel, 1.0)
    }

    @Test
    fun `boosts stack, a smaller boost replaces, and the level never goes below zero`() {
        val skill = Skill(Skills.MAGIC)
        skill.currentLevel = 5
        skill.boostLevel(3)
        // From level 5, a boost of 3 then a boost of 2 leaves an effective 7, so the smaller
        // second boost replaced the first.
        skill.boostLevel(2)
        assertEquals(7, skill.effectiveLevel)
        skill.clearBoost()
        skill.boostOrReduce(-7)
        // After clearBoost, reducing level 5 by 7 stores -500 as the internal boost while
        // effectiveLevel stops at 0.
        assertEquals(-500, skill.internalLevelBoost)
        assertEquals(0, skill.effectiveLevel)
    }

    @Test
    fun `a milestone level is announced to every player`() {
        val player = TestMod.join()
        val other = TestMod.join()
        val toLevel30 = Skill(Skills.PRAYER).apply { currentLevel = 30 }.totalExperience
        bury(player, toLevel30)
        assertTrue(TestMod.told(other).any { it.startsWith("info.skill.milestone [Tester") && it.endsWith("30, skill.prayer]") })
        // Burying the same amount again brings no second announcement, so the other player still
        // has exactly one message.
        bury(player, toLevel30)
        assertEquals(1, TestMod.told(other).size)
    }

    @Test
    fun `a plugin's experience modifier multiplies the gain until the plugin is gone`() {
        val plugin = File("rsmc-plugins/xp.json")
        plugin.parentFile.mkdirs()
        plugin.writeText("""{"data": {"eventHandlers": {"xp": {"script": {"name": "experienceModifier",
            "properties": {"multiplier": 2.0, "bySkill": {"prayer": 3.0}}}}}}}""")
        val player = TestMod.join()
        try {
            // serverStarting runs after the file is written so the modifier is loaded for the
            // first bury, and again after the delete so it is unloaded for the second.
            TestMod.serverStarting()
            bury(player, 10.0)
        } finally {
            plugin.delete()
            TestMod.serverStarting()
        }
        bury(player, 10.0)
        // Worked case: the first bury gives 10 × 3 = 30, the prayer entry replacing rather than
        // multiplying the 2.0 multiplier, and the second gives a plain 10, for a total of 40.
        assertEquals(40.0, player.rsmc.skills[Skills.PRAYER].totalExperience)
    }
}
