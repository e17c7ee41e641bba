/*
 * Registers a leather kit's hide, leather and scrap in the ranged weapons tab, plus a leather
 * armour set that takes the kit's colour and durability.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups

/**
 * Registers a leather kit's hide, leather, scrap and ranged armour, "<name>_leather_<piece>".
 */
class LeatherItemRegister(kit: LeatherItemKit, name: String) {
    private val group = ItemGroups.rangedWeapons
    val hide = ItemLibrary.item("${name}_hide", group)
    val leather = ItemLibrary.item("${name}_leather", group)
    val scrap = ItemLibrary.item("${name}_leather_scrap", group)
    val armor = ArmorSetRegister("${name}_leather", kit.color, kit.maxUses, group)
}
