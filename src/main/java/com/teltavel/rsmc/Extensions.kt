package com.teltavel.rsmc

import net.minecraft.world.InteractionHand

/**
 * There are only two hands, so each maps to the other.
 */
val InteractionHand.opposite: InteractionHand
    get() = if (this == InteractionHand.MAIN_HAND) InteractionHand.OFF_HAND else InteractionHand.MAIN_HAND

/**
 * The first value when [first] holds, else the second.
 */
fun <T> pick(pair: Pair<T, T>, first: Boolean): T = if (first) pair.first else pair.second
