/*
 * Keys values by plain strings: each JSON entry's key is used unchanged, so process never skips an
 * entry as an unknown key.
 */
package com.teltavel.rsmc.plugins.api.data

import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import kotlin.reflect.KClass

abstract class StringValueDataManager<V : PluginObject>(name: String, defType: KClass<out PluginDef<V>>) :
    KeyValueDataManager<String, V>(name, defType) {
    final override fun getKeyFromString(key: String) = key
    final override fun getKeyAsString(key: String) = key
}
