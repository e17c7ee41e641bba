package com.teltavel.rsmc.droptable

import net.minecraft.world.entity.LivingEntity
import java.util.Random

/**
 * One roll of drop tables: [target] receives the drops and any experience their scripts give;
 * [other] is the entity dropping them (the killed mob), or null.
 */
class DropTableContext private constructor(
    val target: LivingEntity,
    val other: LivingEntity?,
    val random: Random,
    val source: DropSource,
) {
    companion object {
        /**
         * This is the only way to build a context, and source defaults to MOB.
         */
        fun create(target: LivingEntity, other: LivingEntity?, random: Random, source: DropSource = DropSource.MOB) =
            DropTableContext(target, other, random, source)
    }
}
