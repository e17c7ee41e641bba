/*
 * Rolls one picker: a chance check, then a random number of weighted picks from the provider's
 * drops, all flattened into one result; Def builds a picker from JSON.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.droptable.picker.DropListProvider
import com.teltavel.rsmc.droptable.picker.NamedTable
import com.teltavel.rsmc.droptable.picker.SubTable
import com.teltavel.rsmc.droptable.provider.DropResult
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.util.WeightedObject

/**
 * With probability [chance], picks [min]..[max] times one drop by weight from [provider] and
 * joins what they give.
 */
class DropPicker(val provider: DropListProvider, val chance: Double, val min: Int, val max: Int) {
    fun getResult(context: DropTableContext): DropResult {
        // With chance 1.0 the check always passes, since nextDouble is below 1; with 0.25 about a
        // quarter of rolls go on.
        if (context.random.nextDouble() >= chance) return DropResult.EMPTY
        // min 1, max 3 gives 1 + nextInt(3), so 1 to 3 picks; max not above min gives exactly min.
        val count = DropData(min, max).randomCount(context.random)
        return DropResult.flatten(List(count) {
            val drops = provider.getDrops(context) ?: return@List DropResult.EMPTY
            WeightedObject.pick(drops, context.random)?.getResult(context) ?: DropResult.EMPTY
        })
    }

    fun toDef(): Def {
        val def = provider.toDef()
        return Def(def as? String, def as? DropTable.Def, chance, min, max)
    }

    /**
     * The JSON form: a named [table] or an inline [subTable].
     */
    class Def(
        val table: String? = null,
        val subTable: DropTable.Def? = null,
        val chance: Double? = null,
        val min: Int? = null,
        val max: Int? = null,
    ) {
        fun getDropPicker(manager: PluginManager): DropPicker? {
            // A table name wins over subTable; with neither set the picker is not built.
            val provider = table?.let(::NamedTable) ?: SubTable(subTable?.getTable(manager) ?: return null)
            val min = min ?: 1
            return DropPicker(provider, chance ?: 1.0, min, max ?: min)
        }
    }
}
