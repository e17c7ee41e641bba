package com.teltavel.rsmc.item

import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike
import net.minecraftforge.common.util.LazyOptional

/**
 * A new stack of one.
 */
val ItemLike.stack: ItemStack get() = stack(1)

fun ItemLike.stack(count: Int) = ItemStack(this, count)

fun <T> LazyOptional<T>.orNull(): T? = resolve().orElse(null)
