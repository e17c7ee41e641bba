/*
 * Registers the skills in declaration order. Each one is appended to a shared list, which fixes
 * its index and its cell on a three-column grid. Lookups by name search that same list, and all
 * exposes it read-only.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.Colors

/**
 * Every skill, in display order; coordinates are the column and row on the skills screen.
 */
object Skills {
    /**
     * This is declared before the skill vals because each of their initializers appends to it. If
     * it were moved below them, it would still be unset while they run.
     */
    private val skills = mutableListOf<SkillBase>()
    /**
     * A read-only view of the same list, not a copy.
     */
    val all: List<SkillBase> get() = skills

    val ATTACK = skill("attack", Colors.Skill.attack)
    val CONSTITUTION = skill("constitution", Colors.Skill.constitution)
    val MINING = skill("mining", Colors.Skill.mining)
    val STRENGTH = skill("strength", Colors.Skill.strength)
    val AGILITY = skill("agility", Colors.Skill.agility)
    val SMITHING = skill("smithing", Colors.Skill.smithing)
    val DEFENCE = skill("defence", Colors.Skill.defence)
    val HERBLORE = skill("herblore", Colors.Skill.herblore)
    val FISHING = skill("fishing", Colors.Skill.fishing)
    val RANGED = skill("ranged", Colors.Skill.ranged)
    val THIEVING = skill("thieving", Colors.Skill.thieving)
    val COOKING = skill("cooking", Colors.Skill.cooking)
    val PRAYER = skill("prayer", Colors.Skill.prayer)
    val CRAFTING = skill("crafting", Colors.Skill.crafting)
    val FIREMAKING = skill("firemaking", Colors.Skill.firemaking)
    val MAGIC = skill("magic", Colors.Skill.magic)
    val FLETCHING = skill("fletching", Colors.Skill.fletching)
    val WOODCUTTING = skill("woodcutting", Colors.Skill.woodcutting)
    val RUNECRAFTING = skill("runecrafting", Colors.Skill.runecrafting)
    val SLAYER = skill("slayer", Colors.Skill.slayer)
    val FARMING = skill("farming", Colors.Skill.farming)
    val CONSTRUCTION = skill("construction", Colors.Skill.construction)
    val HUNTER = skill("hunter", Colors.Skill.hunter)
    val SUMMONING = skill("summoning", Colors.Skill.summoning)

    /**
     * A linear search on the exact name, giving null for an unknown name.
     */
    operator fun get(name: String): SkillBase? = skills.find { it.name == name }

    private fun skill(name: String, colors: Pair<Int, Int>): SkillBase {
        val index = skills.size
        // Index i goes to column i % 3 and row i / 3. For example, defence has index 6 and lands
        // in column 0, row 2. The 24 skills fill rows 0 to 7, which matches the skills screen's 3
        // by 8 grid.
        return SkillBase(name, colors, index % 3 to index / 3, index) { _, _, _ -> }.also(skills::add)
    }
}
