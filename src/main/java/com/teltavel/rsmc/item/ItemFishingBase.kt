package com.teltavel.rsmc.item

import net.minecraft.world.item.Item

/**
 * A fishing tool; FishingRecipes match fish to the tool used.
 */
class ItemFishingBase(props: Properties) : Item(props)
