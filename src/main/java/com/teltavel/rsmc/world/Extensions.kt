package com.teltavel.rsmc.world

import net.minecraft.core.BlockPos
import net.minecraft.world.phys.Vec3

/**
 * The block's lowest corner as a vector.
 */
fun BlockPos.toVec3(): Vec3 = Vec3(x.toDouble(), y.toDouble(), z.toDouble())
