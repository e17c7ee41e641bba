package com.teltavel.rsmc.item

/**
 * A weapon or shield that can be trimmed (DecorationLayer) and tinted with its material colour.
 */
class ItemDecoratableMeleeWeapon(props: Properties, val color: Int) : ItemMeleeWeapon(props)
