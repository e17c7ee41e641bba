package com.teltavel.rsmc.plugins.builtin

import com.teltavel.rsmc.droptable.DropScript
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.skill.SkillRequirements

/**
 * The drop can be picked only while the receiver meets [requirements].
 */
class SkillRequired(private val requirements: SkillRequirements) : DropScript {
    /**
     * Checked at each roll, so the result can change between rolls for the same target.
     */
    override fun isValid(context: DropTableContext) = requirements.canAccess(context.target)
}
