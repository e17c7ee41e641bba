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
 * A fruit tree: seed, fruit and the juice that serves as a potion base. The fruit is tinted
 * color.primary, the leaves color.secondary. Planting it needs Farming level and gives experience.
 */
class FruitItemKit(name: String, val color: Colors, override val level: Int, override val experience: Double) :
    ItemKit(name, 1f), LevelAndExpProvider {
    class Colors(val primary: Int, val secondary: Int)

    val seed: Item by item("seed") { ItemSeed(props(ItemGroups.farming)) }
    val harvest: Item by ItemLibrary.item(name, ItemGroups.farming)
    /**
     * The juice registers as "<name>_juice" in the farming group.
     */
    val liquid: Item by item("juice", ItemGroups.farming)
    /**
     * PlantColor gets secondary first and primary second, the reverse of the order in Colors.
     */
    val plant: Block by ItemFactories.farming("${name}_plant", PlantColor(color.secondary, color.primary))

    init {
        seedAction({ seed }, level, experience)
        // Only the seed gets a base value here, 20; the fruit and juice get none in this kit.
        ItemValues.builtin { seed.baseValue(20) }
    }
}
