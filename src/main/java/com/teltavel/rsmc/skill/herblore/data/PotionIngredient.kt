/*
 * Describes a potion ingredient and its JSON form, which registers it in Ingredients under the
 * item its entry name resolves to.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.getRgb
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.getItem
import net.minecraft.world.item.Item

/**
 * An item that gives a potion its [effect] and tints it [color].
 */
class PotionIngredient(val item: Item, val color: Int, val effect: String) : PluginObject {
    class Def(val color: String?, val effect: String?) : PluginDef<PotionIngredient> {
        override fun process(name: String, parent: PotionIngredient?, manager: PluginManager) {
            // No item for the name means no entry.
            val item = name.getItem() ?: return
            // Colour falls back from the parsed string to the parent's and then 0; effect falls
            // back to the parent's, and with neither the return skips registration.
            Ingredients[item] = PotionIngredient(
                item, color?.getRgb() ?: parent?.color ?: 0, effect ?: parent?.effect ?: return
            )
        }
    }
}
