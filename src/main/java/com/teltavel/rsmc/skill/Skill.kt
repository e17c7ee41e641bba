/*
 * Tracks one entity's progress in one skill, with totalExperience as the only stored progress. The
 * level is derived from it through getExpForLevel and its inverse in currentLevel, and a boost
 * kept in hundredths of a level adds to that level. addXP sends a packet from the server, posts
 * ModifyExpEvent, then optionally BonusExpEvent and burns stored bonus, calls the level callback
 * and, on the server for players, runs level-up effects.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.NormalizeSkillEvent
import com.teltavel.rsmc.event.post
import com.teltavel.rsmc.event.skill.BonusExpEvent
import com.teltavel.rsmc.event.skill.ModifyExpEvent
import com.teltavel.rsmc.packets.ExperienceMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.skill.milestones.SkillMilestones
import com.teltavel.rsmc.util.Memo
import kotlin.math.ceil
import kotlin.math.log
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sign
import net.minecraft.Util
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraftforge.network.PacketDistributor

class Skill(val skillBase: SkillBase) {
    var bonusExperience = 0.0
        set(value) {
            field = value
        }
    var totalExperience = 0.0
        set(value) {
            field = value
        }

    /**
     * Level boost in hundredths of a level; never allowed to push the effective level below zero.
     */
    var internalLevelBoost: Int = 0
        set(value) {
            // Integer division truncates: at level 3, -450 gives 3-4 < 0 and is clamped to -300,
            // while -350 gives 3-3 = 0 and is kept, since levelBoost rounds it up to -3.
            field = if (currentLevel + value / 100 < 0) -currentLevel * 100 else value
        }
    val effectiveness: Double get() = 1.0
    val expSinceLastLevel: Double get() = totalExperience - getExpForLevel(currentLevel)
    val expTilNextLevel: Double get() = getExpForLevel(currentLevel + 1) - totalExperience
    val effectiveLevel: Int get() = max(0, currentLevel + levelBoost)

    // Inverse of getExpForLevel: exponential curve up to level 100, linear afterwards.
    var currentLevel: Int
        get() = if (totalExperience >= TOTAL_EXP_FOR_100) ((totalExperience - 5000000) / 500000 + 100).toInt()
        else {
            val factor = 2.0
            val period = 7.0
            val scale = 24.0
            // ratio is the seventh root of two, so experience per level doubles every seven levels.
            val ratio = factor.pow(1 / period)
            (log(totalExperience * (ratio - 1) / scale / ratio + 1, 2.0) * period).toInt()
        }
        set(value) {
            // The +1 puts experience just past the threshold so the getter's floor lands on value;
            // progress within the level is dropped and onLevelChange is not called.
            totalExperience = getExpForLevel(value) + 1
        }

    val levelPercentage: Double
        get() = try {
            val startExp = getExpForLevel(currentLevel)
            (totalExperience - startExp) / (getExpForLevel(currentLevel + 1) - startExp)
        } catch (_: Exception) {
            0.0
        }

    private val levelBoost get() = ceil(internalLevelBoost / 100.0).toInt()

    fun writeToNBT(nbt: CompoundTag) {
        nbt.m_128347_(KEY_BONUS_EXPERIENCE, bonusExperience)
        nbt.m_128347_(KEY_TOTAL_EXPERIENCE, totalExperience)
        nbt.m_128405_(KEY_LEVEL_BOOST, internalLevelBoost)
    }

    fun readFromNBT(nbt: CompoundTag) {
        bonusExperience = nbt.m_128459_(KEY_BONUS_EXPERIENCE)
        totalExperience = nbt.m_128459_(KEY_TOTAL_EXPERIENCE)
        // Assigned after totalExperience so the setter's clamp is checked against the loaded
        // level.
        internalLevelBoost = nbt.m_128451_(KEY_LEVEL_BOOST)
    }

    /**
     * Moves the boost one level towards zero; listeners may change the step.
     */
    fun normalizeBoost(entity: LivingEntity) {
        if (internalLevelBoost == 0) return
        // One level against the current sign, so 250 becomes 150; Memo lets NormalizeSkillEvent
        // listeners replace the step before it is added.
        val amount = Memo(-internalLevelBoost.sign * 100)
        NormalizeSkillEvent(entity, skillBase, amount).post()
        internalLevelBoost += amount.value
    }

    fun clearBoost() {
        internalLevelBoost = 0
    }

    fun boostOrReduce(amount: Int): Boolean {
        if (amount == 0) return false
        internalLevelBoost += amount * 100
        return true
    }

    fun boostLevel(amount: Int) {
        if (!boostOrReduce(amount)) return
        // A positive amount replaces a positive existing boost: with 300 set, boostLevel(2) sums
        // to 500 and then sets 200. A negative prior boost is added to instead, so -200 plus 3
        // stays 100.
        if (amount in (1 until levelBoost)) internalLevelBoost = amount * 100
    }

    fun getEffectiveness(level: Int): Double {
        // An effective level 35 above level gives about 0.5, since 1.02 to the 35th is about 2; an
        // equal level gives 0 and a lower one goes negative.
        return (-1 / (1.02.pow((effectiveLevel - level).toDouble()))) + 1
    }

    fun getCooldown(original: Long): Long {
        // With effectiveness at 1.0 the factor is 2 × 0.5 = 1, so the original is only rounded up.
        return ceil(original * 2.0 * (0.5).pow(effectiveness)).toLong()
    }

    fun onLevelChange(previous: Int, entity: LivingEntity) {
        skillBase.onLevelChange.invoke(previous, currentLevel, entity)
    }

    @JvmOverloads
    fun addXP(xp: Double, entity: LivingEntity, useBonus: Boolean = true) {
        if (xp == 0.0) return
        if (entity is Player && entity.m_7500_()) return
        val clientSide = entity.f_19853_.f_46443_
        if (!clientSide && entity is ServerPlayer) {
            // The packet carries the raw xp, before any event listener changes it.
            RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), ExperienceMessage(entity.m_142049_(), skillBase.name, xp, useBonus))
        }
        val event = ModifyExpEvent(entity, this, xp)
        event.post()
        val modifiedXp = event.exp
        val bonusXp = if (useBonus) {
            val bonusEvent = BonusExpEvent(entity, this, modifiedXp)
            bonusEvent.post()
            val otherBonus = bonusEvent.bonusExp
            // Stored bonus experience is consumed up to the amount gained; a negative gain burns
            // none.
            val burnBonus = max(min(modifiedXp, bonusExperience), 0.0)
            bonusExperience -= burnBonus
            // Gaining 30 with 50 stored burns 30, leaves 20 and adds 30 plus any listener bonus.
            burnBonus + otherBonus
        } else 0.0
        val totalExp = modifiedXp + bonusXp
        if (clientSide) showExpGainHUD(totalExp, entity)

        // Must be read before adding, since currentLevel is derived from totalExperience.
        val previousLevel = currentLevel
        totalExperience += totalExp
        val currentLevel = currentLevel

        // Runs on every gain, on both sides, even when the level did not change.
        skillBase.onLevelChange(previousLevel, currentLevel, entity)

        // Level-up effects and milestones run only on the server and only when the level rose.
        if (entity is Player && previousLevel < currentLevel && !clientSide) {
            onLevelUp(entity, previousLevel, currentLevel)
            SkillMilestones.triggerMilestones(entity, this)
        }

    }

    private fun showExpGainHUD(xp: Double, entity: LivingEntity) {
        entity.rsmc.skills.lastExpMessage = SkillMessage(this, xp, entity.f_19853_.m_46467_())
    }

    private fun onLevelUp(player: Player, previousLevel: Int, currentLevel: Int) {
        FireworkHelper.spawnSkillRockets(player, skillBase)
        player.m_6352_(TranslatableComponent("info.skill.level_up", currentLevel, skillBase.displayName), Util.f_137441_)
        val allGuides = skillBase.skillGuide.allGuides
        // From level 9 to 11, guides at levels 10 and 11 fall in the difference below, while those
        // at 9 or lower do not.
        val guideUnlocksBefore = allGuides.filter { it.getLevel(skillBase) <= previousLevel }
        val guideUnlocks = allGuides.filter { it.getLevel(skillBase) <= currentLevel }
        // Notify only about guides newly unlocked by this level-up.
        (guideUnlocks - guideUnlocksBefore.toSet())
            .filter { it.requirements.canAccess(player) }
            .mapNotNull { it.notification }
            .forEach { player.m_6352_(it, Util.f_137441_) }
    }

    companion object {
        /**
         * These keys name the saved NBT entries; renaming one loses that value from existing
         * saves.
         */
        private const val KEY_BONUS_EXPERIENCE = "bonusExperience"
        private const val KEY_TOTAL_EXPERIENCE = "totalExperience"
        private const val KEY_LEVEL_BOOST = "levelBoost"
        private fun getExpForLevel(level: Int): Double {
            // ratio is about 1.104, so level 0 needs 1, level 7 about 256 and level 100 about 5.08
            // million. Above that each level costs 500000 on top of 5000000, so totals between
            // about 5.08 and 5.5 million read back as level 100.
            return if (level > 100) (level - 100) * 500000.0 + 5000000
            else {
                val factor = 2.0
                val period = 7.0
                val scale = 24.0
                val ratio = factor.pow(1 / period)
                return scale * ratio * (factor.pow(level / period) - 1) / (ratio - 1) + 1
            }
        }

        private val TOTAL_EXP_FOR_100 = getExpForLevel(100)
    }
}
