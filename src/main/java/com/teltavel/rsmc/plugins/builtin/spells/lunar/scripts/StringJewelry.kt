package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.SpellScript
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/**
 * Strings the unstrung amulets held in the main hand; their tag (metal and gem) is kept.
 */
class StringJewelry : SpellScript {
    override fun onCast(caster: Player) = caster.convertHeld { held ->
        if (!held.m_150930_(ItemLibrary.unstrungAmulet.get())) return@convertHeld null
        // The stack size is kept. A stack with no tag gives amulets with no tag.
        ItemStack(ItemLibrary.amulet.get(), held.m_41613_()).apply { m_41751_(held.m_41783_()?.m_6426_()) }
    }
}
