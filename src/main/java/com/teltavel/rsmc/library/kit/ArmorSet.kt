/*
 * Holds one resolved item per piece of a crafted armour set.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.item.ItemDecoratableMeleeWeapon

/**
 * Takes items, not registry objects, so it can only be built after registration.
 */
class ArmorSet(
    val boots: ItemArmor,
    val legs: ItemArmor,
    val chest: ItemArmor,
    val head: ItemArmor,
    val gloves: ItemArmor,
    val shield: ItemDecoratableMeleeWeapon,
    val cape: ItemCape,
)
