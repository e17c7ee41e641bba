package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.kit.CraftingItemKit
import com.teltavel.rsmc.library.kit.GemItemKit
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * A ring, necklace, bracelet or amulet; its metal and gem are kept in the tag.
 */
class ItemJewelry(props: Properties) : Item(props) {
    /**
     * All jewelry shares this item; the metal and gem names in the tag tell pieces apart.
     */
    fun getItem(metal: CraftingItemKit, gem: GemItemKit): ItemStack = stack.apply {
        m_41784_().m_128359_("metal", metal.materialName)
        m_41784_().m_128359_("gem", gem.materialName)
    }
}
