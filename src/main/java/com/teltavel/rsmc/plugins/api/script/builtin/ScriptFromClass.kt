/*
 * Builds a script by turning a property map into an instance of a given BuiltinProvider class
 * through a Gson JSON round trip, then asking that instance for the script.
 */
package com.teltavel.rsmc.plugins.api.script.builtin

import com.google.gson.Gson
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import kotlin.reflect.KClass

class ScriptFromClass(private val providerClass: KClass<out BuiltinProvider<out BaseScript>>) : ScriptProvider {
    @Suppress("UNCHECKED_CAST")
    override fun <T : BaseScript> get(properties: Map<String, Any>, manager: PluginManager): T? = try {
        gson.fromJson(gson.toJson(properties), providerClass.java).getScript(manager) as? T
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }

    companion object {
        private val gson = Gson()
    }
}
