package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.PlantColor
import com.teltavel.rsmc.library.item.getValue
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.provider.LevelAndExpProvider
import com.teltavel.rsmc.plugins.api.data.builtin
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

/**
 * A farmed plant (crop or berry bush): seed, harvest and the growing plant, tinted color. Its
 * harvest is a herblore ingredient of that colour. Planting it needs Farming level and gives experience.
 */
open class CropItemKit(name: String, val color: Int, override val level: Int, override val experience: Double) :
    ItemKit(name, 1f), LevelAndExpProvider {
    /**
     * The seed registers as "<name>_seed"; it is an ItemSeed in the farming group, not a plain
     * item.
     */
    val seed: Item by item("seed") { ItemSeed(props(ItemGroups.farming)) }
    /**
     * The harvest takes the kit's bare name with no suffix, unlike the seed and the plant.
     */
    val harvest: Item by ItemLibrary.item(name, ItemGroups.farming)
    val plant: Block by ItemFactories.farming("${name}_plant", PlantColor(color))

    init {
        seedAction({ seed }, level, experience)
        // Seeds are worth 2 and harvests 5 for every crop, whatever its level.
        ItemValues.builtin {
            seed.baseValue(2)
            harvest.baseValue(5)
        }
    }
}
