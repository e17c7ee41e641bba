package com.teltavel.rsmc.event

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.util.Memo
import net.minecraft.world.entity.LivingEntity

/**
 * Posted when a skill's boost moves towards zero; listeners may change the step, in hundredths of
 * a level.
 */
class NormalizeSkillEvent(entity: LivingEntity, val skill: SkillBase, val amount: Memo<Int>) : RSMCEntityEvent(entity)
