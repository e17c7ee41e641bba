/*
 * Keeps handlers by name. Each Def resolves its script and stores a Handler, and adding that
 * Handler registers the script's listeners on one shared ScriptEventHandler.
 */
package com.teltavel.rsmc.event.external

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.data.StringValueDataManager
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef

/**
 * The event handler scripts the plugins name; their listeners are dropped and added again at each
 * load.
 */
object EventHandlers : StringValueDataManager<EventHandlers.Handler>("eventHandlers", Handler.Def::class) {
    private val handler = ScriptEventHandler()

    class Handler(private val script: EventHandlerScript) : PluginObject {
        override fun onAdded() = handler.register(script)

        // Removing any one handler clears the listeners of every script, because all of them share
        // this handler.
        override fun onRemoved() = handler.clear()

        class Def(private val script: ScriptDef) : PluginDef<Handler> {
            override fun process(name: String, parent: Handler?, manager: PluginManager) {
                // A script that does not resolve stores nothing under the name.
                manager.resolve<EventHandlerScript>(script)?.let { EventHandlers[name] = Handler(it) }
            }
        }
    }
}
