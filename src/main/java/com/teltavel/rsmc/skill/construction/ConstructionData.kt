/*
 * Holds an item's build data and the JSON form that turns plugin data into it, stored in
 * Constructions under the item its entry name resolves to.
 */
package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.getItem
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.world.item.Item

/**
 * How a block is built: the requirements, the nail power it needs, whether it is a prefab, how
 * long it takes and its guide category.
 */
class ConstructionData(
    val requirements: SkillRequirements,
    val nailPower: Int,
    val prefab: Boolean,
    val craftTime: Int,
    val category: String,
    val item: Item,
) : PluginObject {
    class Def(
        val skills: Map<String, MapSkillDef>?,
        val nailPower: Int?,
        val prefab: Boolean?,
        val craftTime: Int?,
        val category: String?,
    ) : PluginDef<ConstructionData> {
        override fun process(name: String, parent: ConstructionData?, manager: PluginManager) {
            // An entry name that resolves to no item stores nothing.
            val item = name.getItem() ?: return
            // Each value takes the JSON field, then the parent's, then a default: empty
            // requirements, nail power 0, not a prefab, craft time 10. A category "walls" becomes
            // "guide.construction.category.walls"; with no category here or in the parent, the
            // elvis return leaves process before anything is stored.
            Constructions[item] = ConstructionData(
                skills?.resolve() ?: parent?.requirements ?: SkillRequirements(),
                nailPower ?: parent?.nailPower ?: 0,
                prefab ?: parent?.prefab ?: false,
                craftTime ?: parent?.craftTime ?: 10,
                category?.let { "guide.construction.category.$it" } ?: parent?.category ?: return,
                item
            )
        }
    }
}
