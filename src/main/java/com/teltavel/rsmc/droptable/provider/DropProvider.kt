/*
 * Defines the contract every drop-table entry implements: drawing itself in the guide screen,
 * giving hover tooltips, reacting to clicks, rolling a DropResult from a context and DropData, and
 * turning itself back into a definition. The companion builds one provider from legacy definition
 * fields. If every field is null it returns NothingDrop. Otherwise it tries item, table name,
 * sub-table, script and item list in that fixed order and keeps the first non-null result.
 * ItemsDrop uses getResultsRepeated to repeat a whole roll once per rolled count.
 */
package com.teltavel.rsmc.droptable.provider

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropData
import com.teltavel.rsmc.droptable.DropProviderScript
import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.guide.ScreenDropTableGuide
import com.teltavel.rsmc.droptable.picker.NamedTable
import com.teltavel.rsmc.droptable.picker.SubTable
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItem
import com.mojang.blaze3d.vertex.PoseStack

interface DropProvider {
    fun render(poses: PoseStack, screen: ScreenDropTableGuide, x: Int, y: Int)
    /**
     * The default gives no tooltips, so a provider that does not override this shows nothing on
     * hover.
     */
    fun getTooltips(data: List<TooltipItem>): List<Tooltip> = emptyList()
    fun onClick(button: Int, screen: ScreenDropTableGuide) {}
    fun getResult(context: DropTableContext, data: DropData): DropResult
    /**
     * The result differs by provider: NothingDrop returns null, ItemDrop returns an item stack
     * definition and ItemsDrop returns a list of Drop.Def.
     */
    fun toDef(): Any?

    companion object {
        /**
         * Runs [block] once per rolled count and joins all produced results.
         */
        inline fun getResultsRepeated(
            context: DropTableContext,
            data: DropData,
            block: () -> List<DropResult>
        ) = List(data.randomCount(context.random)) { block() }.flatten()

        /**
         * Builds a provider from the first legacy field that yields one; drops nothing when no field is set.
         */
        fun getLegacyProvider(
            item: ItemStackDef?,
            table: String?,
            subTable: DropTable.Def?,
            script: ScriptDef?,
            items: List<Drop.Def>?,
            manager: PluginManager
        ): DropProvider? {
            // NothingDrop is chosen only when all five fields are null. If a field is set but
            // cannot be resolved, the chain below can return null instead.
            return when {
                item == null
                        && table == null
                        && subTable == null
                        && script == null
                        && items == null -> NothingDrop

                else -> {
                    // The order decides which field wins when several are set. For example, with
                    // both item and table given, a non-null item stack hides the table. A non-null
                    // items list always produces a provider, even an empty one.
                    getItemDrop(item) ?: getTableDrop(table) ?: getSubTableDrop(subTable, manager)
                    ?: getScriptDrop(script, manager) ?: getItemsDrop(items, manager)
                }
            }
        }

        // The elvis `return null` leaves the helper early when the definition or its itemStack is
        // null.
        private fun getItemDrop(item: ItemStackDef?): DropProvider? { return ItemDrop(item?.itemStack ?: return null) }

        private fun getTableDrop(table: String?): DropProvider? { return TableDrop(
            if (table != null) {
                NamedTable(table)
            } else {
                return null
            }
        ) }

        // Returns null when there is no definition or when getTable cannot build the table through
        // the manager.
        private fun getSubTableDrop(subTable: DropTable.Def?, manager: PluginManager): DropProvider? { return TableDrop(
            SubTable(subTable?.getTable(manager) ?: return null)
        ) }

        // Returns null when no script is given or when the manager cannot resolve it as a
        // DropProviderScript.
        private fun getScriptDrop(script: ScriptDef?, manager: PluginManager): DropProvider? { return ScriptedDrop(
            manager.resolve(script ?: return null, DropProviderScript::class) ?: return null
        ) }

        // Entries whose getDropTableDrop is null are skipped silently. If every entry is skipped,
        // the result is an empty ItemsDrop that rolls DropResult.EMPTY.
        private fun getItemsDrop(items: List<Drop.Def>?, manager: PluginManager): DropProvider? { return ItemsDrop(
            items?.mapNotNull { it.getDropTableDrop(manager) } ?: return null
        ) }
    }
}
