package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.getValue
import net.minecraft.world.item.Item

/**
 * A raw food and its cooked form, named through naming ("raw_<name>", "cooked_<name>"). Eating the
 * cooked one heals heal.
 */
class CookingItemKit(name: String, val heal: Float, naming: (String) -> String) {
    /**
     * Naming receives the whole prefixed name, so it can rewrite the prefix as well. Raw is
     * registered before cooked.
     */
    val raw: Item by ItemLibrary.item(naming("raw_$name"))
    val cooked: Item by ItemLibrary.item(naming("cooked_$name"))
}
