package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.kit.WoodItemKit
import net.minecraft.world.item.ItemStack

/**
 * One staff item for every wood; the wood is kept in the tag.
 */
class ItemStaff(props: Properties) : ItemMeleeWeapon(props) {
    /**
     * All staves share this item; the wood's material name tells them apart.
     */
    fun getItem(wood: WoodItemKit): ItemStack = stack.apply { m_41784_().m_128359_("wood", wood.materialName) }
}
