package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.herblore.data.Herbs

/**
 * Each herb kit's clean herb, in the kits' order: the nth (from 0) needs Herblore 10n and gives
 * 10(n + 1) experience.
 */
object CleanHerbsBuiltin : (Herbs, Map<String, Any>) -> Unit {
    override fun invoke(herbs: Herbs, properties: Map<String, Any>) {
        // Levels follow the Herb system's iteration order, not each kit's own level or experience.
        // Guam at index 0 needs 0 and gives 10.0; ranarr at index 3 needs 30 and gives 40.0.
        ItemLibrary.Herb.forEachIndexed { i, kit ->
            herbs.addItem(
                kit.clean,
                SkillRequirements().require(Skills.HERBLORE, i * 10, 10.0 * (i + 1)),
                i + 1, 0.0, Colors.green.base
            )
        }
    }
}
