/*
 * Turns a plugin's value entry into an ItemValue, stored in ItemValues under the item that the
 * entry's name resolves to.
 */
package com.teltavel.rsmc.item.data.value

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.getItem

/**
 * What one item is worth, in coins.
 */
class ItemValue(val value: Int) : PluginObject {
    class Def(val value: Int?) : PluginDef<ItemValue> {
        override fun process(name: String, parent: ItemValue?, manager: PluginManager) {
            // An entry is skipped if its name resolves to no item or it has no value. The parent
            // and manager are not used.
            ItemValues[name.getItem() ?: return] = ItemValue(value ?: return)
        }
    }
}
