package com.teltavel.rsmc.data

import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillMessage
import com.teltavel.rsmc.skill.Skills
import net.minecraft.nbt.CompoundTag

/**
 * One [Skill] for every entry of [Skills], saved under the skill's name.
 */
class SkillManager {
    /**
     * Built once from Skills.all, so a skill not in that list has no entry.
     */
    private val skills = Skills.all.associateWith { it.newSkill() }

    /**
     * The last experience gain, shown on the client's HUD until it is cleared.
     */
    var lastExpMessage: SkillMessage? = null

    /**
     * The skills the client shows on its HUD, in the order they were picked; not saved.
     */
    val trackedSkills = mutableListOf<Skill>()

    operator fun get(skill: SkillBase): Skill = getSkill(skill)

    /**
     * Throws NoSuchElementException for a skill missing from Skills.all.
     */
    fun getSkill(skill: SkillBase): Skill = skills.getValue(skill)

    fun writeToNBT(nbt: CompoundTag) {
        // Data is keyed by name, so renaming a skill leaves its old data unread.
        skills.forEach { (base, skill) -> nbt.put(base.name, CompoundTag().also(skill::writeToNBT)) }
    }

    fun readFromNBT(nbt: CompoundTag) {
        skills.forEach { (base, skill) -> skill.readFromNBT(nbt.getCompound(base.name)) }
    }
}
