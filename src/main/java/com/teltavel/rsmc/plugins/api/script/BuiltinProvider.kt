/*
 * Contract for building a script from a plugin manager; it may return null.
 */
package com.teltavel.rsmc.plugins.api.script

import com.teltavel.rsmc.plugins.api.PluginManager

interface BuiltinProvider<S : BaseScript> {
    fun getScript(manager: PluginManager): S?
}
