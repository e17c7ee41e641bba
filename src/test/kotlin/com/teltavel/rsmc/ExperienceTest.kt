package com.teltavel.rsmc

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.NormalizeSkillEvent
import com.teltavel.rsmc.event.skill.BonusExpEvent
import com.teltavel.rsmc.event.skill.ModifyExpEvent
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import java.io.File
import net.minecraft.world.entity.projectile.FireworkRocketEntity
import net.minecraftforge.common.MinecraftForge
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ExperienceTest {
    init {
        TestMod
    }

    @Test
    fun `experience raises the level, reaches the client and rewards a level-up`() {
        val player = TestMod.join()
        val skill = player.rsmc.skills[Skills.MINING]
        skill.addXP(200.0, player)
        assertEquals(5, skill.currentLevel)
        assertTrue("info.skill.level_up [5, skill.mining]" in TestMod.told(player))
        assertTrue(player.f_19853_.allEntities.any { it is FireworkRocketEntity })
        val client = TestMod.clientCopy(player)
        assertEquals(200.0, client.rsmc.skills[Skills.MINING].totalExperience)
        assertEquals(200.0, client.rsmc.skills.lastExpMessage!!.exp)
        assertTrue(TestMod.told(client).isEmpty())
    }

    @Test
    fun `listeners change the gain and stored bonus experience is used up`() {
        val player = TestMod.join()
        MinecraftForge.EVENT_BUS.addListener { event: ModifyExpEvent -> if (event.entity === player) event.exp *= 2 }
        MinecraftForge.EVENT_BUS.addListener { event: BonusExpEvent -> if (event.entity === player) event.bonusExp += 5 }
        val skill = player.rsmc.skills[Skills.COOKING]
        skill.bonusExperience = 30.0
        skill.addXP(10.0, player)
        assertEquals(20.0 + 5 + 20, skill.totalExperience)
        assertEquals(10.0, skill.bonusExperience)
        skill.addXP(10.0, player, false)
        assertEquals(45.0 + 20, skill.totalExperience)
        assertEquals(10.0, skill.bonusExperience)
    }

    @Test
    fun `nothing is gained by a creative player or for no experience`() {
        val player = TestMod.join()
        val skill = player.rsmc.skills[Skills.AGILITY]
        skill.addXP(0.0, player)
        player.setCreative(true)
        skill.addXP(100.0, player)
        assertEquals(0.0, skill.totalExperience)
        assertTrue(TestMod.told(player).isEmpty())
    }

    @Test
    fun `the level curve doubles every seven levels up to 100 and is linear after`() {
        val skill = Skill(Skills.MAGIC)
        skill.currentLevel = 7
        val seven = skill.totalExperience
        skill.currentLevel = 14
        val fourteen = skill.totalExperience
        skill.currentLevel = 21
        assertEquals(2.0, (skill.totalExperience - fourteen) / (fourteen - seven), 0.001)
        skill.currentLevel = 100
        assertEquals(100, skill.currentLevel)
        assertEquals(5.08e6, skill.totalExperience, 0.01e6)
        skill.currentLevel = 102
        assertEquals(102, skill.currentLevel)
        assertEquals(6_000_001.0, skill.totalExperience)
        assertEquals(500_000.0, skill.expTilNextLevel, 1.0)
    }

    @Test
    fun `boosts stack, a smaller boost replaces, and the level never goes below zero`() {
        val skill = Skill(Skills.MAGIC)
        skill.currentLevel = 5
        skill.boostLevel(3)
        skill.boostLevel(2)
        assertEquals(7, skill.effectiveLevel)
        skill.clearBoost()
        skill.boostOrReduce(-7)
        assertEquals(-500, skill.internalLevelBoost)
        assertEquals(0, skill.effectiveLevel)
    }

    @Test
    fun `normalizing moves the boost one level towards zero, by a step listeners may change`() {
        val player = TestMod.join()
        val skill = player.rsmc.skills[Skills.PRAYER]
        skill.boostOrReduce(3)
        skill.normalizeBoost(player)
        assertEquals(200, skill.internalLevelBoost)
        MinecraftForge.EVENT_BUS.addListener { event: NormalizeSkillEvent -> if (event.entity === player) event.amount.value = -50 }
        skill.normalizeBoost(player)
        assertEquals(150, skill.internalLevelBoost)
    }

    @Test
    fun `a milestone level is announced to every player`() {
        val player = TestMod.join()
        val other = TestMod.join()
        val toLevel30 = Skill(Skills.SLAYER).apply { currentLevel = 30 }.totalExperience
        player.rsmc.skills[Skills.SLAYER].addXP(toLevel30, player)
        assertTrue(TestMod.told(other).any { it.startsWith("info.skill.milestone [Tester") && it.endsWith("30, skill.slayer]") })
        player.rsmc.skills[Skills.SLAYER].addXP(toLevel30, player)
        assertEquals(1, TestMod.told(other).size)
    }

    @Test
    fun `a plugin's experience modifier multiplies the gain until the plugin is gone`() {
        val plugin = File("rsmc-plugins/xp.json")
        plugin.parentFile.mkdirs()
        plugin.writeText("""{"data": {"eventHandlers": {"xp": {"script": {"name": "experienceModifier",
            "properties": {"multiplier": 2.0, "bySkill": {"cooking": 3.0}}}}}}}""")
        val player = TestMod.join()
        try {
            RSMCPlugins.load()
            player.rsmc.skills[Skills.FIREMAKING].addXP(10.0, player, false)
            player.rsmc.skills[Skills.COOKING].addXP(10.0, player, false)
        } finally {
            plugin.delete()
            RSMCPlugins.load()
        }
        player.rsmc.skills[Skills.FIREMAKING].addXP(10.0, player, false)
        assertEquals(30.0, player.rsmc.skills[Skills.FIREMAKING].totalExperience)
        assertEquals(30.0, player.rsmc.skills[Skills.COOKING].totalExperience)
    }
}
