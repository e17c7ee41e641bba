/*
 * Collects skill requirements as SkillData entries in insertion order, each pairing a skill with a
 * level and an experience amount. Entries are added in place through chained require/reward calls,
 * or built with the Builder DSL via invoke. Access checks, notification, experience grants and
 * text delegate to same-named functions called on the list. Instances compare by their highest
 * required level.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.scripts.toMapSkillDef
import net.minecraft.network.chat.MutableComponent
import net.minecraft.world.entity.LivingEntity

class SkillRequirements(skills: List<SkillData> = listOf()) : Comparable<SkillRequirements>, Iterable<SkillData> {
    private val skillData: MutableList<SkillData> = skills.toMutableList()

    fun toDef(): Map<String, MapSkillDef> = this.toMapSkillDef()

    companion object {
        // Runs the block on a fresh Builder and returns its result, so SkillRequirements { ... }
        // reads like a constructor call.
        inline operator fun invoke(block: Builder.() -> Unit): SkillRequirements = Builder().apply(block).requirements

        val empty = SkillRequirements()

        class Builder {
            // Keyed by skill, so a later call for the same skill replaces the earlier one; lvl and
            // exp keep the other half of the pair, defaulting to 0 or 0.0.
            private val skills: MutableMap<SkillBase, Pair<Int, Double>> = mutableMapOf()

            fun SkillBase.req(level: Int, exp: Double) {
                skills[this] = level to exp
            }

            fun SkillBase.lvl(level: Int) {
                skills[this] = level to (skills[this]?.second ?: 0.0)
            }

            fun SkillBase.exp(amt: Double) {
                skills[this] = (skills[this]?.first ?: 0) to amt
            }

            // Each read builds a new SkillRequirements from the map's current entries, in the
            // map's iteration order.
            val requirements: SkillRequirements
                get() = SkillRequirements().apply {
                    skills.forEach { (skill, data) ->
                        require(skill, data.first, data.second)
                    }
                }
        }
    }

    fun isEmpty(): Boolean = skillData.isEmpty()

    fun isNotEmpty(): Boolean = skillData.isNotEmpty()

    fun require(skill: SkillBase, level: Int, experience: Double = 0.0): SkillRequirements {
        return require(SkillData(skill, level, experience))
    }

    fun reward(skill: SkillBase, experience: Double): SkillRequirements {
        // Stored as a level 0 entry that carries only experience.
        return require(SkillData(skill, 0, experience))
    }

    /**
     * Appends without checking for an existing entry for the same skill, and returns this so calls
     * can be chained.
     */
    fun require(data: SkillData): SkillRequirements {
        this.skillData.add(data)
        return this
    }

    /**
     * Get average level
     */
    fun getLevel(): Int {
        // Integer average, so levels 10 and 15 give 25 / 2 = 12; the divisor is at least 1, so an
        // empty list gives 0.
        return skillData.sumOf { it.level } / skillData.size.coerceAtLeast(1)
    }

    @Deprecated("", ReplaceWith("(this as Iterable<SkillData>).getRequirement(skill)"))
    fun getRequirement(skill: SkillBase): SkillData? = skillData.getRequirement(skill)

    @Deprecated("", ReplaceWith("(this as Iterable<SkillData>).canAccess(entity)"))
    fun canAccess(entity: LivingEntity): Boolean {
        return skillData.canAccess(entity)
    }

    @Deprecated("", ReplaceWith("(this as Iterable<SkillData>).checkAndNotify(entity)"))
    fun checkAndNotify(entity: LivingEntity): Boolean = skillData.checkAndNotify(entity)

    @Deprecated("", ReplaceWith("(this as Iterable<SkillData>).applyAll(entity, multiplier)"))
    fun applyAll(entity: LivingEntity, multiplier: Number = 1.0) = skillData.applyAll(entity, multiplier)

    @Deprecated("", ReplaceWith("(this as Iterable<SkillData>).getTextComponents(entity)"))
    fun getTextComponents(entity: LivingEntity): List<MutableComponent> = skillData.getTextComponents(entity)

    override fun compareTo(other: SkillRequirements): Int {
        // Only the single highest level counts on each side, and an empty list counts as 0.
        return compareValues(
            skillData.maxOfOrNull { it.level } ?: 0,
            other.skillData.maxOfOrNull { it.level } ?: 0
        )
    }

    override fun iterator(): Iterator<SkillData> = skillData.iterator()
}
