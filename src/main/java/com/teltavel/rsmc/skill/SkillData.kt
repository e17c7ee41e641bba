package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.rsmc
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.LivingEntity

data class SkillData(
    val skillBase: SkillBase,
    val level: Int = 0,
    val experience: Double = 0.0,
    private val getLevel: Skill.() -> Int = effectiveLevel
) {
    class Def(val skill: String?, val level: Int?, val exp: Double?, val useEffective: Boolean?) {
        fun get(): SkillData? {
            val skillBase = skill?.let { Skills.get(it) } ?: return null
            // A missing level or exp defaults to 0, and an unknown or null skill name yields no
            // data at all.
            return SkillData(skillBase, level ?: 0, exp ?: 0.0, if (useEffective == true) effectiveLevel else currentLevel)
        }
    }

    /**
     * Gets the failure text when a skill fails the [canAccess] check.
     */
    fun getFailureText(): Component {
        return TranslatableComponent("info.skill.failed_requirement", skillBase.displayName, level)
    }

    /**
     * Checks if an [entity] is able to perform actions based on this data.
     */
    fun canAccess(entity: LivingEntity): Boolean {
        return getLevel(entity) >= level
    }

    /**
     * Grants the xp associated with this skill requirement. Respects the multiplier. If it is on the client side, nothing happens.
     */
    fun onComplete(entity: LivingEntity, multiplier: Double = 1.0) {
        // Experience is granted only on the server.
        if (entity.level.isClientSide) return
        entity.rsmc.skills.getSkill(skillBase).addXP(multiplier * experience, entity)
    }

    /**
     * Gets the current level as defined by the [getLevel] function.
     */
    fun getLevel(entity: LivingEntity): Int {
        // Reads the skill through the stored getLevel function, so this is either the raw level or
        // the effective level, depending on how this data was built.
        return entity.rsmc.skills[skillBase].getLevel()
    }

    fun toDef(): Def {
        // useEffective is written as true or null, never false, so a Def round-trips back to
        // currentLevel when the flag is absent. The check compares property references by
        // equality.
        return Def(skillBase.name, level, experience, if (getLevel == effectiveLevel) true else null)
    }

    companion object {
        val currentLevel: KMutableProperty1<Skill, Int> = Skill::currentLevel
        val effectiveLevel: KProperty1<Skill, Int> = Skill::effectiveLevel
    }
}
