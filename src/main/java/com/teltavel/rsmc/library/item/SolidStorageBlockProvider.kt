/*
 * Makes a new opaque storage block, tinted with one colour on every layer.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.item.colors.StorageColor
import com.teltavel.rsmc.library.tint
import net.minecraft.world.level.block.Block

/**
 * Makes an opaque storage block tinted color.
 */
class SolidStorageBlockProvider(private val color: Int) : () -> Block {
    /**
     * The properties are shared from ItemFactories.
     */
    override fun invoke() = tint(Block(ItemFactories.solidStorageProps), StorageColor(color))
}
