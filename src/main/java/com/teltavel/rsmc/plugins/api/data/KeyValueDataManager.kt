package com.teltavel.rsmc.plugins.api.data

import com.google.gson.JsonElement
import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import kotlin.reflect.KClass

/**
 * Values by key, in the order keys were first set; a later [set] with the same key replaces the
 * value.
 */
abstract class KeyValueDataManager<K, V : PluginObject>(name: String, defType: KClass<out PluginDef<V>>) :
    DataManager<V>(name, defType) {
    private val values = linkedMapOf<K, V>()

    /**
     * A live view in insertion order; replacing a key keeps its original position.
     */
    override val allItems: Collection<V> get() = values.values

    /**
     * A live map, not a snapshot.
     */
    val entries: Map<K, V> get() = values

    abstract fun getKeyFromString(key: String): K?

    abstract fun getKeyAsString(key: K): String

    operator fun get(key: K): V? = values[key]

    operator fun set(key: K, value: V) {
        val old = values.put(key, value)
        // While loading, notification is left to the pass at the end of load.
        if (active) {
            old?.onRemoved()
            value.onAdded()
        }
    }

    fun remove(key: K) {
        values.remove(key)?.takeIf { active }?.onRemoved()
    }

    override fun clear() = values.clear()

    /**
     * Entries whose key names nothing are skipped with a warning.
     */
    override fun process(key: String, json: JsonElement, manager: PluginManager) {
        val k = getKeyFromString(key) ?: return LOGGER.warn("$name: unknown key $key")
        // values[k] passes what a builtin or an earlier entry stored under this key, so a def can
        // build on it.
        manager.gson.fromJson(json, defType.java).process(key, values[k], manager)
    }
}
