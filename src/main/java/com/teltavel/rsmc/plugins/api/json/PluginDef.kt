package com.teltavel.rsmc.plugins.api.json

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject

/**
 * A JSON entry of a data manager, read with the plugin manager's Gson.
 */
interface PluginDef<T : PluginObject> {
    /**
     * Builds the value named [name] and stores it in its manager; [parent] is the value already
     * held under that name, if any.
     */
    fun process(name: String, parent: T?, manager: PluginManager) {}
}
