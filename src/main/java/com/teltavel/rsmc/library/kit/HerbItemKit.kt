/*
 * Sets up a herb kit with a seed, grimy and clean herb items in the farming tab, and a plant
 * block. The plant is tinted by CropColor, not by a colour of the kit's own. Construction also
 * adds the seed's Farming skill action and a builtin seed value.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.colors.CropColor
import com.teltavel.rsmc.library.item.getValue
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.provider.LevelAndExpProvider
import com.teltavel.rsmc.plugins.api.data.builtin
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

/**
 * A herb: seed, the grimy harvest and the cleaned herb used in potions. Planting it needs Farming
 * level and gives experience.
 */
class HerbItemKit(name: String, override val level: Int, override val experience: Double) : ItemKit(name, 1f), LevelAndExpProvider {
    val seed: Item by item("seed") { ItemSeed(props(ItemGroups.farming)) }
    /**
     * The harvest is named <name>_grimy, unlike crop kits, whose harvest takes the bare name.
     */
    val harvest: Item by item("grimy", ItemGroups.farming)
    val clean: Item by item("clean", ItemGroups.farming)
    val plant: Block by ItemFactories.farming("${name}_plant", CropColor)

    init {
        // The seed is passed as a lambda rather than read here, because its delegate reads the
        // registry object.
        seedAction({ seed }, level, experience)
        // Only the seed gets a base value; the grimy and clean herbs get none here.
        ItemValues.builtin { seed.baseValue(10) }
    }
}
