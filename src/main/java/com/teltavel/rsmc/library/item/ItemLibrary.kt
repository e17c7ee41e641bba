package com.teltavel.rsmc.library.item

import net.minecraft.world.item.Item
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

/**
 * The mod's items, registered under the "rsmc" namespace when the registry event fires.
 */
object ItemLibrary {
    val items: DeferredRegister<Item> = DeferredRegister.create(ForgeRegistries.ITEMS, "rsmc")

    val goldCoin: RegistryObject<Item> = items.register("gold_coin") { Item(Item.Properties()) }
}
