/*
 * Declares the mod's creative tabs as anonymous CreativeModeTab subclasses that build their icon
 * from a supplier; the first three read ItemLibrary's items and the rest use icon objects.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.ItemStack

/**
 * The mod's creative tabs, "itemGroup.rsmc.<name>". Icons are built when first shown, after
 * registration.
 */
object ItemGroups {
    private fun tab(name: String, icon: () -> ItemStack) = object : CreativeModeTab("rsmc.$name") {
        override fun makeIcon() = icon()
    }

    /**
     * These lambdas touch ItemLibrary only when called, so making the tabs does not in turn
     * initialise ItemLibrary, which reads these tabs as defaults.
     */
    val misc = tab("misc") { ItemLibrary.goldCoin.get().stack }
    val smithing = tab("smithing") { ItemLibrary.Metal.bronze.bar.stack }
    val farming = tab("farming") { ItemLibrary.Crop.onion.seed.stack }
    val barrowsItems = tab("barrows", BarrowsItemsIcon)
    val fletching = tab("fletching", FletchingIcon)
    val jewelry = tab("jewelry", JewelryIcon)
    val magicWeapons = tab("magic_weapons", MagicWeaponsIcon)
    val rangedWeapons = tab("ranged_weapons", RangedWeaponsIcon)
    val runecrafting = tab("runecrafting", RunecraftingIcon)
    val special = tab("special", SpecialIcon)
}
