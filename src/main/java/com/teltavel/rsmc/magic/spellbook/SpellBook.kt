/*
 * Holds a spell book by its name and finds its spells on each read by filtering every spell for
 * those naming this book. The book keeps no list of its own.
 */
package com.teltavel.rsmc.magic.spellbook

import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef

/**
 * A book of spells; its spells are those that name it.
 */
class SpellBook(val name: String) : PluginObject {
    val spells: List<MagicSpell> get() = MagicSpells.filter { it.spellBook == name }

    class Def : PluginDef<SpellBook> {
        override fun process(name: String, parent: SpellBook?, manager: PluginManager) {
            // The parent is not used, since a book carries nothing but its name.
            SpellBooks[name] = SpellBook(name)
        }
    }
}
