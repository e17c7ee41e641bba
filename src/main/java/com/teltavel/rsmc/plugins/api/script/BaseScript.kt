package com.teltavel.rsmc.plugins.api.script

/**
 * Base of every script type.
 */
interface BaseScript {
    /**
     * The properties the script's provider rebuilds it from.
     */
    fun getProperties(): Map<String, Any?> = emptyMap()
}
