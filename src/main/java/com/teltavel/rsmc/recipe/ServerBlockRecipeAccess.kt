/*
 * Gates recipe access on the server block crafting config flag, read on each check.
 */
package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.scripting.EntityWrapper

class ServerBlockRecipeAccess : SecondaryRecipeScript {
    override fun canAccess(player: EntityWrapper): Boolean = RSMCConfig.serverBlockCrafting.get()
}
