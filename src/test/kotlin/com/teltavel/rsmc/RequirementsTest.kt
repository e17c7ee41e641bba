package com.teltavel.rsmc

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.applyAll
import com.teltavel.rsmc.skill.canAccess
import com.teltavel.rsmc.skill.checkAndNotify
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class RequirementsTest {
    init {
        TestMod
    }

    private val requirements = SkillRequirements { Skills.HERBLORE.req(5, 10.0); Skills.FARMING.exp(4.0) }

    @Test
    fun `a requirement is met at its level or by a creative player`() {
        val player = TestMod.join()
        assertFalse(requirements.canAccess(player))
        player.rsmc.skills[Skills.HERBLORE].currentLevel = 5
        assertTrue(requirements.canAccess(player))
        val creative = TestMod.join()
        creative.setCreative(true)
        assertTrue(requirements.canAccess(creative))
        assertTrue(requirements.checkAndNotify(creative))
    }

    @Test
    fun `the client is told of a failed requirement at most once in 80 ticks`() {
        val client = TestMod.clientCopy(TestMod.join())
        val level = client.f_19853_
        level.gameTime = 1000
        assertFalse(requirements.checkAndNotify(client))
        level.gameTime = 1079
        assertFalse(requirements.checkAndNotify(client))
        assertEquals(listOf("info.skill.failed_requirement [skill.herblore, 5]"), TestMod.told(client))
        level.gameTime = 1080
        assertFalse(requirements.checkAndNotify(client))
        assertEquals(2, TestMod.told(client).size)
    }

    @Test
    fun `the server checks without telling`() {
        val player = TestMod.join()
        assertFalse(requirements.checkAndNotify(player))
        assertTrue(TestMod.told(player).isEmpty())
    }

    @Test
    fun `completing grants each requirement's experience times the multiplier, on the server only`() {
        val player = TestMod.join()
        requirements.applyAll(player, 3)
        assertEquals(30.0, player.rsmc.skills[Skills.HERBLORE].totalExperience)
        assertEquals(12.0, player.rsmc.skills[Skills.FARMING].totalExperience)
        val client = TestMod.clientCopy(TestMod.join())
        requirements.applyAll(client)
        assertEquals(0.0, client.rsmc.skills[Skills.HERBLORE].totalExperience)
    }

    @Test
    fun `the effective level counts boosts only where the data asks for it`() {
        val player = TestMod.join()
        player.rsmc.skills[Skills.MAGIC].boostOrReduce(5)
        assertFalse(SkillData(Skills.MAGIC, 5, getLevel = SkillData.currentLevel).canAccess(player))
        assertTrue(SkillData(Skills.MAGIC, 5).canAccess(player))
        assertEquals(true, SkillData.Def("magic", 5, null, true).get()!!.toDef().useEffective)
        assertEquals(null, SkillData.Def("nope", 5, null, true).get())
    }
}
