/*
 * Checks a collection of SkillData requirements against an entity, with a bypass for players whose
 * m_7500_ is true. Also runs each requirement's onComplete, finds the entry for one SkillBase and
 * builds one tooltip line per requirement. Only checkAndNotify touches state, through the entity's
 * "lastFailureNotify" cooldown.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.pick
import net.minecraft.ChatFormatting
import net.minecraft.Util
import net.minecraft.network.chat.MutableComponent
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player

/**
 * Creative players always pass. Otherwise the first unmet requirement is reported
 * to the entity, at most once per cooldown period.
 */
fun Iterable<SkillData>.checkAndNotify(entity: LivingEntity): Boolean =
    if (entity is Player && entity.m_7500_()) true
    else when (val data = find { !it.canAccess(entity) }) {
        null -> true
        else -> {
            // Both branches yield false, so the cooldown result only decides whether a message
            // goes out, never whether access is granted.
            val cannotNotify = entity.useCooldown("lastFailureNotify", 80)
            if (!cannotNotify) {
                // The message is sent only when the same world flag that Skill.addXP treats as
                // client side is set.
                if (entity.f_19853_.f_46443_) {
                    entity.m_6352_(data.getFailureText(), Util.f_137441_)
                }
                false
            } else {
                false
            }
        }
    }


fun Iterable<SkillData>.applyAll(entity: LivingEntity, multiplier: Number = 1.0) {
    forEach { it.onComplete(entity, multiplier.toDouble()) }
}

fun Iterable<SkillData>.canAccess(entity: LivingEntity): Boolean {
    return if (entity is Player && entity.m_7500_()) true else all { it.canAccess(entity) }
}

/**
 * Returns the first match, so later duplicates for one skill are ignored; null when none matches.
 */
fun Iterable<SkillData>.getRequirement(skill: SkillBase): SkillData? {
    return firstOrNull { it.skillBase == skill }
}

fun Iterable<SkillData>.getTextComponents(entity: LivingEntity): List<MutableComponent> {
    return map { TranslatableComponent("tooltip.skill.requirement", it.level, it.skillBase.displayName).m_130940_(pick(colors, it.canAccess(entity))) }
}

// Met requirements are shown in green, unmet ones in red.
private val colors = ChatFormatting.GREEN to ChatFormatting.RED
