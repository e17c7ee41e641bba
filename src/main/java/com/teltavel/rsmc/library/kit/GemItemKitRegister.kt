/*
 * Registers one gem kit's jewelry items, its translucent storage block and a gem armour set, all
 * named from the given name. Each entry is requested from ItemLibrary as the object is
 * constructed, in declaration order.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemSlayerGem
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups

/**
 * Registers a gem kit's items: "<name>_uncut", "<name>_gem", ..., its storage block and magic armour.
 */
class GemItemKitRegister(name: String, kit: GemItemKit) {
    private val group = ItemGroups.jewelry
    val storageBlock = ItemFactories.translucentStorageBlock("${name}_block", group, kit.color)
    val uncut = ItemLibrary.item("${name}_uncut", group)
    val gem = ItemLibrary.item("${name}_gem", group)
    val gemscale = ItemLibrary.item("${name}_gemscale", group)
    val scrap = ItemLibrary.item("${name}_scrap", group)
    /**
     * Stacks to 1 and carries the raw name and the kit's slayer gem data.
     */
    val slayerGem = ItemLibrary.item("${name}_slayer_gem") { ItemSlayerGem(ItemLibrary.props(group).stacksTo(1), name, kit.slayerGemData) }
    /**
     * The armour goes in the magic weapons tab rather than the jewelry tab, and takes the kit's
     * colour and durability.
     */
    val armor = ArmorSetRegister("${name}_gem", kit.color, kit.maxUses, ItemGroups.magicWeapons)
}
