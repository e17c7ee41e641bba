/*
 * Registers a jewellery metal's bar and tinted storage block, and exposes its level and
 * experience.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.getValue
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.provider.LevelAndExpProvider
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

/**
 * A jewellery metal (gold, silver, ebony): its bar and storage block.
 */
class CraftingItemKit(
    name: String,
    override val level: Int,
    override val experience: Double,
    color: Int,
) : ItemKit(name, 1f), LevelAndExpProvider {
    /**
     * The bar is read through its registry object, so only after registration.
     */
    val bar: Item by item("bar", ItemGroups.jewelry)
    /**
     * Registered as <name>_block in the jewellery tab with the kit's colour.
     */
    val block: Block by ItemFactories.solidStorageBlock("${name}_block", ItemGroups.jewelry, color)
}
