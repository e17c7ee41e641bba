package com.teltavel.rsmc.plugins.api

import com.teltavel.rsmc.plugins.api.json.PluginDef

/**
 * A value held by a data manager; told when it enters and leaves the loaded data.
 */
interface PluginObject {
    /**
     * Called at the end of a load for every value, or on set while the manager is active.
     */
    fun onAdded() {}

    /**
     * Called for every value before a reload, and when a value is replaced or removed while
     * active.
     */
    fun onRemoved() {}

    /**
     * The definition that rebuilds this value, or null when it cannot be written out.
     */
    fun toDef(): PluginDef<*>? = null
}
