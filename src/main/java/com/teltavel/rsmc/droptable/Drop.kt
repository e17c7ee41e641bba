package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.droptable.provider.DropProvider
import com.teltavel.rsmc.droptable.provider.DropResult
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.scripts.toDef

/**
 * One entry of a drop table: what it gives ([provider]), how many ([data]) and the scripts that
 * may block it or act on what it gave.
 */
class Drop(val provider: DropProvider, val data: DropData = DropData(), val scripts: List<DropScript> = listOf()) {
    /**
     * Every script must agree, so a drop with no scripts is always valid.
     */
    fun isValid(context: DropTableContext) = scripts.all { it.isValid(context) }

    /**
     * Scripts see the finished items after the provider has made them, one script at a time in
     * list order.
     */
    fun getResult(context: DropTableContext): DropResult =
        provider.getResult(context, data).also { result -> scripts.forEach { it.onUse(context, result.items) } }

    /**
     * [weight] is written for an entry of a table and [chance] for an entry of a picker; both are
     * null inside an item list.
     */
    fun toDef(weight: Float?, chance: Double?): Def {
        // The provider's def decides which field is set; each cast that does not match yields
        // null.
        val def = provider.toDef()
        return Def(
            weight, chance, data.min, data.max, data.announce, data.nodrop,
            def as? ItemStackDef, def as? String, def as? DropTable.Def, def as? ScriptDef,
            (def as? List<*>)?.filterIsInstance<Def>(),
            scripts.map { it.toDef() },
        )
    }

    /**
     * The JSON form. Only one of item, table, subTable, script and items is meant to be set; with
     * none set the entry drops nothing.
     */
    class Def(
        val weight: Float? = null,
        val chance: Double? = null,
        val min: Int? = null,
        val max: Int? = null,
        val announce: Boolean? = null,
        val nodrop: Boolean? = null,
        val item: ItemStackDef? = null,
        val table: String? = null,
        val subTable: DropTable.Def? = null,
        val script: ScriptDef? = null,
        val items: List<Def>? = null,
        val scripts: List<ScriptDef>? = null,
    ) {
        fun getDropTableDrop(manager: PluginManager): Drop? {
            // If these fields give no provider, the entry is left out of its table.
            val provider = DropProvider.getLegacyProvider(item, table, subTable, script, items, manager) ?: return null
            val min = min ?: 1
            // max defaults to min: min 3 with no max always gives 3, and with neither set the
            // count is 1.
            val data = DropData(min, max ?: min, announce ?: false, nodrop ?: false)
            return Drop(provider, data, manager.resolve(scripts ?: listOf(), DropScript::class))
        }
    }
}
