/*
 * Uses a ruby and then a diamond slayer gem on one maxed player and checks that only the diamond
 * gives a task, for gargoyles.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.InteractionHand
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class SlayerGemTest {
    init {
        TestMod
    }

    /**
     * JUnit 5 makes a new instance for each test method by default, so each test gets its own
     * joined player.
     */
    private val player = TestMod.join()

    @Test
    fun `two slayer gems of different tiers give tasks as their slayer data says`() {
        for (skill in listOf(Skills.SLAYER, Skills.MAGIC, Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE, Skills.CONSTITUTION, Skills.RANGED))
            player.rsmc.skills[skill].currentLevel = 99
        // Gargoyles need Slayer 75: beyond the ruby's tier (60), within the diamond's (80).
        for (kit in listOf(ItemLibrary.Gem.ruby, ItemLibrary.Gem.diamond)) {
            // Each gem is put in the main hand before its use call.
            player.m_21008_(InteractionHand.MAIN_HAND, kit.slayerGem.stack)
            kit.slayerGem.m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND)
        }
        assertFalse("ruby" in player.rsmc.slayer.tasks)
        assertEquals("gargoyles", player.rsmc.slayer.tasks["diamond"]?.monster?.id)
    }
}
