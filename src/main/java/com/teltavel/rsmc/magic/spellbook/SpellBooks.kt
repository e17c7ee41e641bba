/*
 * Spell books by name, loaded from the "spellbooks" data or added in code.
 */
package com.teltavel.rsmc.magic.spellbook

import com.teltavel.rsmc.plugins.api.data.StringValueDataManager

object SpellBooks : StringValueDataManager<SpellBook>("spellbooks", SpellBook.Def::class) {
    fun add(book: SpellBook) = set(book.name, book)
}
