package com.teltavel.rsmc.skill.action

import com.teltavel.rsmc.plugins.api.data.StringValueDataManager
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.block.Block

/**
 * Skill actions by kind and item or block, keyed "<kind>/<registry name>".
 */
object SkillActions : StringValueDataManager<SkillAction>("actions", SkillAction.Def::class) {
    /**
     * Null when no action of this kind is stored for obj.
     */
    fun from(key: String, obj: ItemLike): SkillAction? = get(key key obj)

    /**
     * The key of the [obj]'s action of this kind.
     */
    infix fun String.key(obj: ItemLike): String = "$this/${(obj as? Block)?.registryName ?: obj.m_5456_().registryName}"

    /**
     * Builds and stores the action under this key.
     */
    operator fun String.invoke(block: Builder.() -> Unit) {
        set(this, Builder(substringBefore('/')).apply(block).action)
    }

    class Builder(private val key: String) {
        private var requirements = SkillRequirements()
        private var guide: ((SkillRequirements) -> Guide?)? = null

        fun skills(block: (SkillRequirements.Companion.Builder) -> Unit) {
            // Each call replaces the earlier requirements rather than adding to them.
            requirements = SkillRequirements.Companion.Builder().also(block).requirements
        }

        /**
         * Makes the action's guide from its requirements.
         */
        fun guide(block: (SkillRequirements) -> Guide?) {
            guide = block
        }

        /**
         * Built anew on each read, so the guide block runs every time.
         */
        val action: SkillAction get() = SkillAction(key, requirements, guide?.invoke(requirements))
    }
}
