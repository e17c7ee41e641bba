package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.library.kit.WoodItemKit
import net.minecraft.world.item.ItemStack

/**
 * A staff of a wood bound to one or more elemental runes (two for a combination staff), kept in
 * the tag.
 */
class ItemElementalStaff(props: Properties) : ItemMeleeWeapon(props) {
    /**
     * Runes are stored as their material names joined by commas, e.g. two runes become "a,b".
     */
    fun getItem(wood: WoodItemKit, vararg runes: RuneItemKit): ItemStack = stack.apply {
        m_41784_().m_128359_("wood", wood.materialName)
        m_41784_().m_128359_("runes", runes.joinToString(",") { it.materialName })
    }
}
