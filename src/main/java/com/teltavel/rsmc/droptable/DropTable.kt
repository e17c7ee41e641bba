package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.util.WeightedObject

/**
 * A weighted list of drops; a picker chooses one entry by weight among those valid at the time.
 */
class DropTable(val dropList: MutableList<WeightedObject<Drop>> = mutableListOf()) : PluginObject {
    /**
     * Filtered on each call, since scripts may judge differently for each context.
     */
    fun getDrops(context: DropTableContext): List<WeightedObject<Drop>> = dropList.filter { it.value.isValid(context) }

    /**
     * Entries keep their weight; chance is only for pickers, so it is null.
     */
    override fun toDef() = Def(dropList.map { it.value.toDef(it.weight, null) })

    class Def(val drops: List<Drop.Def> = listOf()) : PluginDef<DropTable> {
        /**
         * Entries that cannot be built are left out; an entry without a weight weighs 1.
         */
        fun getTable(manager: PluginManager) = DropTable(
            drops.mapNotNull { def -> def.getDropTableDrop(manager)?.let { WeightedObject(def.weight ?: 1f, it) } }
                .toMutableList()
        )

        // Stores the built table under name in DropTables.
        override fun process(name: String, parent: DropTable?, manager: PluginManager) {
            DropTables[name] = getTable(manager)
        }
    }
}
