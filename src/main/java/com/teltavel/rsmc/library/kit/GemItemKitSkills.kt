package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills

/**
 * Using a gem kit's slayer gem needs the kit's level in Magic and gives its experience.
 */
class GemItemKitSkills(private val kit: GemItemKit) : (SkillRequirements.Companion.Builder) -> Unit {
    /**
     * This adds only the Magic requirement, with the kit's level and experience.
     */
    override fun invoke(builder: SkillRequirements.Companion.Builder) = with(builder) {
        Skills.MAGIC.req(kit.level, kit.experience)
    }
}
