package com.teltavel.rsmc.plugins.api.data

/**
 * Registers [block] to run on [manager] with the shared properties at each load.
 */
@JvmName("builtinOn")
fun <T : DataManager<*>> builtin(manager: T, block: T.(Map<String, Any>) -> Unit) = manager.builtin(block)

/**
 * Blocks accumulate: each call adds one more, and none is ever removed.
 */
fun <T : DataManager<*>> T.builtin(block: T.(Map<String, Any>) -> Unit) {
    addBuiltin { block(this, it) }
}
