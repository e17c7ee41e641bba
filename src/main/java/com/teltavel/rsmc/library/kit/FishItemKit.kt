/*
 * Holds a fish's fishing data (tool, biome group and source block) and derives its level,
 * experience, noBurn and heal amount from tierValue. The raw and cooked items come from the nested
 * CookingItemKit.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemFishingBase
import com.teltavel.rsmc.recipe.fishing.FishingBiomeGroup

import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraftforge.registries.RegistryObject

class FishItemKit(
    name: String,
    val tierValue: Double,
    val tool: RegistryObject<ItemFishingBase>,
    val biomeGroup: FishingBiomeGroup,
    private val prefixItem: Boolean = true,
    val source: Block = Blocks.f_49990_
) :
    ItemKit(name, 1.0f / tierValue.toFloat()) {
    /**
     * For example, tierValue 3.0 gives level 10, experience 30.0, noBurn 47 (12 + 35) and heal
     * 50.0; toInt truncates, so tierValue 1.5 gives level 2.
     */
    val level = ((tierValue - 1) * 5).toInt()
    val experience = tierValue * 10
    val noBurn = (level * 1.2).toInt() + 35
    private val healAmount = tierValue.toFloat() * 10.0f + 20.0f
    val cooking = CookingItemKit(name, healAmount) { getName(it) }

    val raw: Item get() = cooking.raw
    val cooked: Item get() = cooking.cooked

    /**
     * With prefixItem false the name passes through unchanged; otherwise salmon becomes
     * item_salmon.
     */
    private fun getName(name: String): String {
        return if (prefixItem) "item_$name" else name
    }
}
