/*
 * Shows one drop table at a time as up to nine rows, each with its share of the table's total
 * weight, and sends mouse input to paging, scrolling or an entry's provider. The state is the
 * current name, a stack of earlier names and the scroll offset. Every name change goes through
 * show, which resets the scroll, and jumpToTable pushes the old name first so a right click can
 * return to it.
 */
package com.teltavel.rsmc.droptable.guide

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.util.Align
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent

/**
 * Browses every drop table: "<" and ">" step through the tables by name, a click on an entry
 * passes to its provider (a named table jumps there) and a right click goes back.
 */
class ScreenDropTableGuide(title: Component) : Screen(title) {
    /**
     * Read again on every use, so tables added while the screen is open join the paging order.
     */
    private val names get() = DropTables.entries.keys.sorted()
    /**
     * Null when there are no tables; the header then shows only the arrows and no rows are drawn.
     */
    private var tableName: String? = names.firstOrNull()
    private val history = ArrayDeque<String>()
    private var scroll = 0

    private val left get() = f_96543_ / 2 - 110

    fun jumpToTable(name: String) {
        tableName?.let(history::addLast)
        show(name)
    }

    private fun show(name: String?) {
        tableName = name
        scroll = 0
    }

    private fun step(by: Int) {
        val names = names.ifEmpty { return }
        // Wraps both ways. A name no longer listed has index -1, so with 5 names a step of -1
        // gives ((-2 % 5) + 5) % 5 = 3.
        show(names[((names.indexOf(tableName) + by) % names.size + names.size) % names.size])
    }

    /**
     * Starts at the scroll offset; a null or unknown name gives no rows.
     */
    private val rows get() = DropTables[tableName ?: ""]?.dropList?.drop(scroll) ?: listOf()

    override fun m_6305_(poses: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        m_7333_(poses)
        RenderUtils.drawText(poses, f_96543_ / 2, 8, TextComponent("<  ${tableName ?: ""}  >"), align = Align.center)
        val total = DropTables[tableName ?: ""]?.dropList?.sumOf { it.weight.toDouble() } ?: 0.0
        rows.take(ROWS).forEachIndexed { i, entry ->
            val y = TOP + i * ROW_HEIGHT
            // Weights 1 and 3 give a total of 4, shown as 25.00% and 75.00%.
            val chance = TextComponent("%.2f%%".format(entry.weight * 100 / total))
            entry.value.provider.render(poses, this, left, y)
            RenderUtils.drawText(poses, left + 170, y + 5, chance)
            if (mouseY in y until y + ROW_HEIGHT && mouseX in left until left + 220) {
                entry.value.provider.getTooltips(listOf(TooltipTextComponent(chance))).forEach {
                    it.render(poses, mouseX, mouseY, f_96543_, f_96544_, -0xfeffff0, 0x505000ff, 0x5028007f, listOf())
                }
            }
        }
    }

    override fun m_6375_(mouseX: Double, mouseY: Double, button: Int): Boolean {
        // With an empty history the right click is left unhandled.
        if (button == 1) return history.removeLastOrNull()?.let { show(it); true } ?: false
        if (mouseY < TOP) {
            step(if (mouseX < f_96543_ / 2) -1 else 1)
            return true
        }
        // The index counts from the first visible row: mouseY 70 gives (70 - 24) / 22 = 2, the
        // third row.
        val row = rows.getOrNull(((mouseY - TOP) / ROW_HEIGHT).toInt()) ?: return super.m_6375_(mouseX, mouseY, button)
        row.value.provider.onClick(button, this)
        return true
    }

    override fun m_6050_(mouseX: Double, mouseY: Double, amount: Double): Boolean {
        val size = DropTables[tableName ?: ""]?.dropList?.size ?: 0
        // A positive amount scrolls up. The clamp keeps the last page full: 12 entries allow
        // offsets 0 to 3.
        scroll = (scroll - amount.toInt()).coerceIn(0, maxOf(0, size - ROWS))
        return true
    }

    companion object {
        private const val TOP = 24
        private const val ROW_HEIGHT = 22
        private const val ROWS = 9
    }
}
