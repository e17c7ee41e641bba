package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.skill.SkillBase

/**
 * The guides of one skill, by category in the order the categories were first used, each list in
 * order of the level the skill needs.
 */
class SkillGuide(val skill: SkillBase) {
    private val guides = linkedMapOf<String, MutableList<Guide>>()

    val allGuides: Collection<Guide> get() = guides.values.flatten()
    val categories: List<String> get() = guides.keys.toList()

    fun getGuides(category: String): List<Guide> = guides[category] ?: emptyList()

    fun add(guide: Guide) {
        // Re-sorted on every add. The sort is stable, so guides at equal levels keep their
        // insertion order.
        val list = guides.getOrPut(guide.category) { mutableListOf() }
        list.add(guide)
        list.sortBy { it.getLevel(skill) }
    }

    fun remove(guide: Guide) {
        val list = guides[guide.category] ?: return
        list.remove(guide)
        // Empty categories are dropped, so categories lists only filled ones; a category added
        // again goes last.
        if (list.isEmpty()) guides.remove(guide.category)
    }
}
