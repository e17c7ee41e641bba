package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.plugins.api.script.BaseScript
import net.minecraft.world.item.ItemStack

/**
 * Attached to a [Drop]: decides whether the drop may be picked and acts on what it gave.
 */
interface DropScript : BaseScript {
    /**
     * By default a script never blocks its drop and does nothing with the result.
     */
    fun isValid(context: DropTableContext): Boolean = true

    fun onUse(context: DropTableContext, items: List<ItemStack>) {}
}
