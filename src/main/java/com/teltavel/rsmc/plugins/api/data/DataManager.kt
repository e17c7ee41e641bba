package com.teltavel.rsmc.plugins.api.data

import com.google.gson.JsonElement
import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import kotlin.reflect.KClass

/**
 * A named set of plugin data. At each load the old values are removed, the builtin blocks run,
 * then the JSON entries of the plugins are processed, and every value is told it was added. A
 * manager whose builtin blocks derive from the plugins' values has the entries processed before
 * the blocks as well; processed again after them, the entries' own values are the ones kept.
 */
abstract class DataManager<V : PluginObject>(val name: String, val defType: KClass<out PluginDef<V>>) : Iterable<V> {
    /**
     * Run in registration order at every load; the list is never cleared.
     */
    private val builtins = mutableListOf<(Map<String, Any>) -> Unit>()
    /**
     * True between loads; values set then are added at once.
     */
    protected var active = false
        private set

    init {
        // Every instance joins all while still under construction, so subclass fields are not yet
        // set at this point.
        all += this
    }

    abstract val allItems: Collection<V>

    /**
     * True when the builtin blocks derive values from the plugins' entries.
     */
    protected open val builtinsReadEntries = false

    /**
     * The managers that must be loaded before this one.
     */
    open fun getDependencies(list: List<DataManager<*>>): List<DataManager<*>> = emptyList()

    /**
     * Iterates a copy, so values may be set or removed during iteration.
     */
    override fun iterator(): Iterator<V> = allItems.toList().iterator()

    internal fun addBuiltin(block: (Map<String, Any>) -> Unit) {
        builtins += block
    }

    /**
     * Removes every value.
     */
    protected abstract fun clear()

    /**
     * Processes one JSON entry named [key].
     */
    protected abstract fun process(key: String, json: JsonElement, manager: PluginManager)

    fun load(properties: Map<String, Any>, entries: List<Pair<String, JsonElement>>, manager: PluginManager) {
        // Skipped on the first load, when no value has yet been told it was added.
        if (active) allItems.forEach { it.onRemoved() }
        // Cleared before builtins and entries run. Sets made during the load notify nothing until
        // the onAdded pass at the end.
        active = false
        clear()
        // One failing block or entry is logged and skipped, so the rest still load.
        if (builtinsReadEntries) processEntries(entries, manager)
        builtins.forEach { runCatching { it(properties) }.onFailure { e -> LOGGER.warn("$name: builtin failed: $e") } }
        processEntries(entries, manager)
        // Set before onAdded, so values set from an onAdded are notified at once.
        active = true
        allItems.forEach { it.onAdded() }
    }

    private fun processEntries(entries: List<Pair<String, JsonElement>>, manager: PluginManager) = entries.forEach { (key, json) ->
        runCatching { process(key, json, manager) }.onFailure { e -> LOGGER.warn("$name: entry $key failed: $e") }
    }

    companion object {
        /**
         * Every manager made so far, in order of creation.
         */
        val all = mutableListOf<DataManager<*>>()
    }
}
