package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.item.colors.StorageColor
import com.teltavel.rsmc.library.tint
import net.minecraft.world.level.block.Block

/**
 * Makes a see-through storage block (gems) tinted color.
 */
class TranslucentStorageBlockProvider(private val color: Int) : () -> Block {
    /**
     * Each call makes a new Block, and all translucent storage blocks share ItemFactories'
     * translucent properties.
     */
    override fun invoke() = tint(Block(ItemFactories.translucentStorageProps), StorageColor(color))
}
