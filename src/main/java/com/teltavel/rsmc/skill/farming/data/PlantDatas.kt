package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks

/**
 * The plant each seed grows into.
 */
object PlantDatas {
    private val plants = mutableMapOf<Item, PlantData>()

    /**
     * Setting a seed again replaces its plant.
     */
    operator fun set(seed: Item, plant: PlantData) {
        plants[seed] = plant
    }

    fun findMatchingPlant(seed: Item): PlantData? = plants[seed]

    /**
     * What the grown [plant] gives, or null.
     */
    fun harvestOf(plant: Block): Item? = plants.values.firstOrNull { it.block === plant }?.harvest

    /**
     * Compares by identity across every plant.
     */
    fun isHarvest(item: Item) = plants.values.any { it.harvest === item }

    /**
     * Every seed of the item library grows into its kit's plant, on farmland.
     */
    fun addLibrarySeeds() {
        // All kits share one farmland check. A seed in several lists keeps the plant of the last
        // one, in the order crops, berries, seaweed, herbs, fruit.
        val onFarmland = { below: Block -> below === Blocks.FARMLAND }
        (ItemLibrary.Crop + ItemLibrary.Berry + ItemLibrary.seaweed).forEach { plants[it.seed] = PlantData(it.plant, onFarmland, it.harvest) }
        ItemLibrary.Herb.forEach { plants[it.seed] = PlantData(it.plant, onFarmland, it.harvest) }
        ItemLibrary.Fruit.forEach { plants[it.seed] = PlantData(it.plant, onFarmland, it.harvest) }
    }
}
