/*
 * Checks that a slayer task and its kill count outlive a server stop and start, and that a skill's
 * level boost decays as the player ticks. The restart test gets a dragonstone task and kills a
 * gargoyle. It then stops the server through Example, empties the loaded data with
 * setAllPlayerData and starts again through TestMod. The boost test compares player ticks against
 * internalLevelBoost, which reads 100 per boosted level.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setAllPlayerData
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import java.util.HashMap
import net.minecraft.world.InteractionHand
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.Example
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class SlayerBoostTest {
    init {
        TestMod
    }

    @Test
    fun `a slayer task and its kill count survive a restart`() {
        val player = TestMod.join()
        val kit = ItemLibrary.Gem.dragonstone
        player.rsmc.skills[Skills.MAGIC].currentLevel = kit.level
        // Slayer 99 is above the gargoyles' Slayer 75, and the combat skills are at 99 for the
        // kill.
        for (skill in listOf(Skills.SLAYER, Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE, Skills.CONSTITUTION, Skills.RANGED))
            player.rsmc.skills[skill].currentLevel = 99
        kit.slayerGem.m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND)
        val gargoyle = EntityLibrary.gargoyle.entityType.get().create(player.f_19853_) as LivingEntity
        player.f_19853_.m_7967_(gargoyle)
        // Past the player's attack cooldown, so the hit lands.
        player.f_19853_.gameTime += 100
        // 1000 damage kills the gargoyle in one hit, which counts one kill on the task.
        gargoyle.hurt(DamageSource.playerAttack(player), 1000f)

        Example.stop()
        // Empties the in-memory data so the task can only come back from what the stop saved.
        setAllPlayerData(false, HashMap())
        TestMod.serverStarting()
        // getValue throws if no dragonstone task came back.
        val task = player.rsmc.slayer.tasks.getValue("dragonstone")
        assertEquals("gargoyles", task.monster.id)
        assertEquals(1, task.kills)
    }

    @Test
    fun `a boost falls back one level a minute of the player's ticks`() {
        val player = TestMod.join()
        val skill = player.rsmc.skills[Skills.ATTACK]
        // 3 levels read as 300.
        skill.boostLevel(3)
        // After 1199 ticks the boost is still 300.
        repeat(1199) { player.tick() }
        assertEquals(300, skill.internalLevelBoost)
        // The 1200th tick, a minute at 20 ticks a second, takes off one level: 300 - 100 = 200.
        player.tick()
        assertEquals(200, skill.internalLevelBoost)
        // Two more minutes take off the last 200.
        repeat(2400) { player.tick() }
        assertEquals(0, skill.internalLevelBoost)
    }
}
