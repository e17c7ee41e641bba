package com.teltavel.rsmc.event.combat

import com.teltavel.rsmc.event.RSMCEntityEvent
import com.teltavel.rsmc.event.post
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity

/**
 * An attack by [entity] on [other].
 */
open class AttackEvent(entity: LivingEntity, val other: LivingEntity, val damageSource: DamageSource) : RSMCEntityEvent(entity) {
    /**
     * Posted before a hit lands, so listeners may change its damage or cancel it; [attack] adds
     * callbacks that run right after the hit.
     */
    class OnAttack(entity: LivingEntity, other: LivingEntity, damageSource: DamageSource, var damage: Float) :
        AttackEvent(entity, other, damageSource) {
        /**
         * Makes the hit roll count the target's defence as zero, so accuracy over accuracy lets
         * the whole damage through.
         */
        var ignoreDefence = false
        private val followUps = mutableListOf<(Raw) -> Unit>()

        /**
         * A cancelled post makes land return false before any damage or follow-up.
         */
        override fun isCancelable() = true

        fun attack(block: (Raw) -> Unit) {
            followUps += block
        }

        /**
         * Posts the event, deals the damage and runs the follow-ups; false when cancelled.
         */
        fun land(): Boolean {
            if (post()) return false
            // Set around the hurt call so the attack event it raises is passed through, not
            // handled again; finally resets it even if that call throws, else every later hit
            // would be skipped.
            landing = true
            try {
                other.m_6469_(damageSource, damage)
            } finally {
                landing = false
            }
            // Follow-ups see the damage as dealt, after every listener's change.
            val raw = Raw(entity, other, damageSource, damage)
            followUps.forEach { it(raw) }
            return true
        }

        companion object {
            /**
             * True while a hit deals its damage, so the host's hurt it calls is not a new attack.
             */
            var landing = false
                private set
        }
    }

    /**
     * A hit that has landed, as handed to follow-up callbacks.
     */
    class Raw(val entity: LivingEntity, val other: LivingEntity, val damageSource: DamageSource, val damage: Float)
}
