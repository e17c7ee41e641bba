package com.teltavel.rsmc.plugins.api.data

import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.getItem
import net.minecraft.world.item.Item
import kotlin.reflect.KClass

/**
 * Item-keyed data manager; keys are written and read as item registry names.
 */
abstract class ItemValueDataManager<V : PluginObject>(name: String, defType: KClass<out PluginDef<V>>) :
    KeyValueDataManager<Item, V>(name, defType) {
    /**
     * Final so every item-keyed manager maps keys the same way. The string written for a key is
     * the registry name read back here.
     */
    final override fun getKeyFromString(key: String) = key.getItem()
    final override fun getKeyAsString(key: Item) = key.registryName.toString()
}
