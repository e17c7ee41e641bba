package com.teltavel.rsmc.plugins.api

/**
 * Data built into the mod. [setup] runs once and only registers builtin blocks on the data
 * managers; the blocks run at every load.
 */
interface BuiltinPlugin {
    /**
     * Called once; work that must repeat at each load belongs in the builtin blocks it registers.
     */
    fun setup()

    /**
     * Puts this plugin's defaults into the properties shared by every plugin.
     */
    fun bindSharedProperties(properties: MutableMap<String, Any>) {}
}
