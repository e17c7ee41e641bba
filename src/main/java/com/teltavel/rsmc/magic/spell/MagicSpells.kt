package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.plugins.api.data.StringValueDataManager

/**
 * Every spell of every book, by name.
 */
object MagicSpells : StringValueDataManager<MagicSpell>("spells", MagicSpell.Def::class) {
    /**
     * Keyed by the spell's own name.
     */
    fun add(spell: MagicSpell) = set(spell.name, spell)
}
