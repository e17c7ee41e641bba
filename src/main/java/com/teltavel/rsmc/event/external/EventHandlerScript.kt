package com.teltavel.rsmc.event.external

import com.teltavel.rsmc.plugins.api.script.BaseScript

/**
 * A script that listens to events; it adds its listeners to the handler it is given.
 */
interface EventHandlerScript : BaseScript {
    /**
     * Called at each load with the shared handler; what it adds stays until the handler is
     * cleared.
     */
    fun registerEvents(handler: ScriptEventHandler)
}
