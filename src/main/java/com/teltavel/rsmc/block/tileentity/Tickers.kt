/*
 * Holds one shared ticker per station type. Each ticker ties a block entity class to its Data
 * class so that MultiInventoryTicker can advance it, and none carries state beyond its type
 * parameters.
 */
package com.teltavel.rsmc.block.tileentity

@Suppress("unused")
object Tickers {
    val smelter = MultiInventoryTicker<BlockEntitySmelter.Data, BlockEntitySmelter>()
    val compostBin = MultiInventoryTicker<BlockEntityCompostBin.Data, BlockEntityCompostBin>()
    val potionCrucible = MultiInventoryTicker<BlockEntityPotionCrucible.Data, BlockEntityPotionCrucible>()
    val artisanTable = MultiInventoryTicker<BlockEntityArtisanTable.Data, BlockEntityArtisanTable>()
    val carpenterTable = MultiInventoryTicker<BlockEntityCarpenterTable.Data, BlockEntityCarpenterTable>()
    val charmingTable = MultiInventoryTicker<BlockEntityCharmingTable.Data, BlockEntityCharmingTable>()
}
