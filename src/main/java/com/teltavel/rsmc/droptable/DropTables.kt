package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.droptable.picker.SubTable
import com.teltavel.rsmc.droptable.provider.DropResult
import com.teltavel.rsmc.droptable.provider.ItemsDrop
import com.teltavel.rsmc.droptable.provider.TableDrop
import com.teltavel.rsmc.plugins.api.data.StringValueDataManager
import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike

/**
 * All drop tables by name, from the builtin plugins and the plugin JSON.
 */
object DropTables : StringValueDataManager<DropTable>("drop_tables", DropTable.Def::class) {
    /**
     * `"name" { weighted(...) }` builds a table and stores it under the name.
     */
    operator fun String.invoke(block: Builder.() -> Unit) = set(this, dropTable(block))

    /**
     * Runs every picker once; null when none of them gave anything.
     */
    fun getDrops(context: DropTableContext, pickers: List<DropPicker>): List<ItemStack>? =
        roll(context, pickers).items.ifEmpty { null }

    /**
     * Each picker rolls once, in list order, and all the results are joined.
     */
    fun roll(context: DropTableContext, pickers: List<DropPicker>): DropResult =
        DropResult.flatten(pickers.map { it.getResult(context) })

    class Builder {
        val table = DropTable()

        fun weighted(table: Drop, weight: Float) {
            this.table.dropList.add(WeightedObject(weight, table))
        }

        /**
         * One entry: when it is picked, every drop in the list is rolled.
         */
        fun weighted(table: List<Drop>, weight: Float) = weighted(Drop(ItemsDrop(table)), weight)

        // An item entry drops exactly one.
        fun weighted(table: ItemLike, weight: Float) = weighted(table.drops(), weight)

        fun weighted(table: ItemStack, weight: Float) = weighted(table.drops(), weight)

        // The table is embedded as it is, not looked up by name.
        fun weighted(table: DropTable, weight: Float) = weighted(Drop(TableDrop(SubTable(table))), weight)

        // key names another table, which is rolled when this entry is picked.
        fun weighted(key: String, weight: Float) = weighted(key.drops(), weight)
    }
}
