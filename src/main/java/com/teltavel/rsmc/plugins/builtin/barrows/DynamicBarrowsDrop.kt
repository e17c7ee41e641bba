/*
 * Holds a count range and a function that turns a (min, max) pair into a Drop. The nested Def
 * builds it from definition fields and picks the drop source by a fixed priority: table first,
 * then note, then item.
 */
package com.teltavel.rsmc.plugins.builtin.barrows

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.noted
import com.teltavel.rsmc.plugins.json.common.ItemStackDef

class DynamicBarrowsDrop(
    val min: RpCount,
    val max: RpCount,
    val getDrop: (range: Pair<Int, Int>) -> Drop
) {

    class Def(
        val min: RpCount,
        val max: RpCount,
        val table: String?,
        val item: ItemStackDef?,
        val note: ItemStackDef?,
    ) {

        /**
         * A table provider ignores the range it is given. The note and item providers pass the
         * pair through as the min and max counts.
         */
        private fun getProvider(): ((range: Pair<Int, Int>) -> Drop)? {
            val table = this.table
            if (table != null) {
                return { table.drops() }
            }

            val note = this.note
            if (note != null) {
                return { (min, max) -> note.itemStack.noted(min, max) }
            }

            val item = this.item
            if (item != null) {
                return { (min, max) -> item.itemStack.drops(min, max) }
            }

            return null
        }

        fun get(): DynamicBarrowsDrop? {
            // If no source is set, the elvis return exits get with null, so no DynamicBarrowsDrop
            // is built.
            return DynamicBarrowsDrop(min, max, getProvider() ?: return null)
        }
    }
}
