package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.plugins.api.script.BaseScript
import net.minecraft.world.item.ItemStack

/**
 * A script that makes the items of a drop itself.
 */
interface DropProviderScript : BaseScript {
    /**
     * The context gives the receiver, the dropping entity and the random source.
     */
    fun getDrops(context: DropTableContext): List<ItemStack>
}
