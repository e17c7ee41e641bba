package com.teltavel.rsmc.data

import com.teltavel.rsmc.magic.spell.MagicSpell

/**
 * The nine spells an entity has bound (a 3×3 grid) and which of them is selected.
 */
class SpellBookManager {
    val boundSpells: MutableList<MagicSpell?> = MutableList(9) { null }

    var selectedSpellIndex = 0
        set(value) {
            // Wraps around the nine slots: -1 becomes 8 and 10 becomes 1.
            field = Math.floorMod(value, boundSpells.size)
        }

    /**
     * Null when the selected slot is empty.
     */
    val selectedSpell: MagicSpell? get() = boundSpells[selectedSpellIndex]
}
