package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.droptable.picker.NamedTable
import com.teltavel.rsmc.droptable.provider.ItemDrop
import com.teltavel.rsmc.droptable.provider.ItemsDrop
import com.teltavel.rsmc.droptable.provider.NothingDrop
import com.teltavel.rsmc.droptable.provider.TableDrop
import com.teltavel.rsmc.item.ItemBanknote
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike

/**
 * An entry that drops nothing.
 */
val EMPTY_DROP = Drop(NothingDrop)

/**
 * Each call uses a fresh builder, so tables built this way never share entries.
 */
fun dropTable(block: DropTables.Builder.() -> Unit) = DropTables.Builder().apply(block).table

/**
 * A fixed count: `item drops 3` always gives 3.
 */
infix fun ItemLike.drops(count: Int) = drops(count, count)

/**
 * A [unique] or [rare] drop is announced to whoever receives it.
 */
fun ItemLike.drops(
    min: Int = 1,
    max: Int = min,
    scripts: List<DropScript> = listOf(),
    unique: Boolean = false,
    rare: Boolean = false,
    nodrop: Boolean = false,
) = ItemStack(this).drops(min, max, scripts, unique, rare, nodrop)

/**
 * unique and rare both do nothing but set announce.
 */
fun ItemStack.drops(
    min: Int = 1,
    max: Int = min,
    scripts: List<DropScript> = listOf(),
    unique: Boolean = false,
    rare: Boolean = false,
    nodrop: Boolean = false,
) = Drop(ItemDrop(this), DropData(min, max, unique || rare, nodrop), scripts)

/**
 * Rolls the named table [min]..[max] times.
 */
fun String.drops(min: Int = 1, max: Int = min) = Drop(TableDrop(NamedTable(this)), DropData(min, max))

/**
 * Rolls every drop of the list together, [min]..[max] times.
 */
fun List<Drop>.drops(min: Int = 1, max: Int = min) = Drop(ItemsDrop(this), DropData(min, max))

/**
 * The stack goes through ItemBanknote.tryNote before min and max are applied.
 */
fun ItemLike.noted(min: Int, max: Int = min) = ItemStack(this).noted(min, max)

/**
 * Drops the stack as banknotes.
 */
fun ItemStack.noted(min: Int, max: Int = min) = ItemBanknote.tryNote(this, 1).drops(min, max)
