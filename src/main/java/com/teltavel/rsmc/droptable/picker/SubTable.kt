/*
 * Wraps an unnamed DropTable object directly for the drop picker. Its definition is the table's
 * own inline definition.
 */
package com.teltavel.rsmc.droptable.picker

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.guide.ScreenDropTableGuide
import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.network.chat.TranslatableComponent

class SubTable(private val subTable: DropTable) : DropListProvider {
    private val title = TranslatableComponent("drop.table.hidden")
    /**
     * Built once during construction, so the count stays fixed if subTable's dropList changes
     * later.
     */
    private val description = listOf(
        TranslatableComponent("drop.table.drops", getDrops().size)
    )

    private fun getDrops(): List<WeightedObject<Drop>> = subTable.dropList.toList()

    override fun getDrops(context: DropTableContext): List<WeightedObject<Drop>> {
        return subTable.getDrops(context)
    }

    override fun toDef(): DropTable.Def = subTable.toDef()

    override fun getTitle() = title

    override fun getDescription() = description

    override fun onClick(button: Int, screen: ScreenDropTableGuide) {
        // Does nothing beyond the interface default, since there is no named table to jump to.
        super.onClick(button, screen)
    }
}
