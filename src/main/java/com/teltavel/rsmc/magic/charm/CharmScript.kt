package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.plugins.api.script.BaseScript

/**
 * A charm's effect: it adds its event handlers to the charm.
 */
interface CharmScript : BaseScript {
    /**
     * This is called once per charm from its init, in the order the scripts are listed.
     */
    fun registerEvents(charm: Charm)
}
