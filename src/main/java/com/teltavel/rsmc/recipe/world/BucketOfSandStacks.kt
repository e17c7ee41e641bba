package com.teltavel.rsmc.recipe.world

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.world.item.ItemStack

// Supplies a single bucket of sand stack
internal val bucketOfSandStacks: () -> Array<ItemStack> = {
    arrayOf(
        ItemLibrary.bucketOfSand.get().stack,
    )
}
