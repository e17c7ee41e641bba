package com.teltavel.rsmc.skill.action

import com.teltavel.rsmc.event.post
import com.teltavel.rsmc.event.skill.SkillActionEvent
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.addGuide
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.removeGuide
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.applyAll
import com.teltavel.rsmc.skill.canAccess
import com.teltavel.rsmc.skill.checkAndNotify
import com.teltavel.rsmc.skill.guide.Guide
import net.minecraft.world.entity.LivingEntity

/**
 * Something an entity does with an item or block ([key] names the kind, e.g. "seed"): it needs
 * the [requirements] and grants their experience when done.
 */
class SkillAction(val key: String, val requirements: SkillRequirements, val guide: Guide? = null) : PluginObject {
    fun canAccess(entity: LivingEntity): Boolean = requirements.asIterable().canAccess(entity)

    /**
     * Tells the entity the first requirement it fails.
     */
    fun checkAndNotify(entity: LivingEntity): Boolean = requirements.asIterable().checkAndNotify(entity)

    /**
     * On the server, grants the requirements' experience [times] over and posts a
     * [SkillActionEvent].
     */
    fun onComplete(entity: LivingEntity, times: Int = 1) {
        if (entity.f_19853_.f_46443_) return
        requirements.asIterable().applyAll(entity, times)
        // The empty action has an empty key, so completing it posts no event.
        if (key.isNotEmpty()) SkillActionEvent(entity, key).post()
    }

    override fun onAdded() = addGuide(guide)

    override fun onRemoved() = removeGuide(guide)

    class Def(val skills: Map<String, MapSkillDef>?) : PluginDef<SkillAction> {
        override fun process(name: String, parent: SkillAction?, manager: PluginManager) {
            // The kind is the text before the first '/': "seed/minecraft:wheat" gives "seed". Own
            // skills win over the parent's, while the guide always comes from the parent.
            SkillActions[name] = SkillAction(name.substringBefore('/'), skills?.resolve() ?: parent?.requirements ?: SkillRequirements(), parent?.guide)
        }
    }

    companion object {
        /**
         * A shared default with no requirements and an empty key.
         */
        val empty = SkillAction("", SkillRequirements.empty)
    }
}
