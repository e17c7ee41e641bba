/*
 * Points the drop picker at a drop table by its name. The table is looked up in DropTables on
 * every call, so it follows whatever is registered at that moment.
 */
package com.teltavel.rsmc.droptable.picker

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.guide.ScreenDropTableGuide
import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent

class NamedTable(val tableName: String) : DropListProvider {
    private val title = TextComponent(tableName)
    /**
     * Raw entries used only for the count in the description. A missing table gives 0.
     */
    private fun getDrops(): List<WeightedObject<Drop>> = DropTables[tableName]?.dropList?.toList() ?: listOf()

    override fun getDrops(context: DropTableContext): List<WeightedObject<Drop>>? {
        val table = DropTables[tableName]
        // A missing table is logged and yields null rather than an empty list.
        if (table == null) LOGGER.info("attempted to get non-existent table: $tableName")
        return table?.getDrops(context)
    }

    /**
     * Stores only the name, not the table's contents.
     */
    override fun toDef(): String {
        return tableName
    }

    override fun getTitle() = title

    override fun getDescription() = listOf(
        TranslatableComponent("drop.table.drops", getDrops().size),
        TranslatableComponent("drop.table.navigate")
    )

    override fun onClick(button: Int, screen: ScreenDropTableGuide) {
        // Any mouse button jumps to the table.
        screen.jumpToTable(tableName)
    }
}
