package com.teltavel.rsmc.skill.farming.data

import net.minecraft.world.item.Item

/**
 * The plant each seed grows into.
 */
object PlantDatas {
    private val plants = mutableMapOf<Item, PlantData>()

    operator fun set(seed: Item, plant: PlantData) {
        plants[seed] = plant
    }

    fun findMatchingPlant(seed: Item): PlantData? = plants[seed]
}
