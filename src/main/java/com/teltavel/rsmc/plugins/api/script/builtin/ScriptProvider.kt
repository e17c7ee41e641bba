package com.teltavel.rsmc.plugins.api.script.builtin

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.script.BaseScript

/**
 * Builds a named script from its properties; null when they do not make one of type T.
 */
interface ScriptProvider {
    /**
     * T is inferred at the call, and the caller still checks the result's type.
     */
    fun <T : BaseScript> get(properties: Map<String, Any>, manager: PluginManager): T?
}
