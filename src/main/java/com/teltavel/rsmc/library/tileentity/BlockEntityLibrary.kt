/*
 * Registers the mod's block entity types through one deferred register. Each entry pairs a block
 * entity constructor with suppliers of the blocks it is valid on. The suppliers are called only
 * inside the registration lambda, when the type is built, so those blocks must already be
 * registered by then.
 */
package com.teltavel.rsmc.library.tileentity

import com.teltavel.rsmc.block.tileentity.BlockEntityAnvil
import com.teltavel.rsmc.block.tileentity.BlockEntityArtisanTable
import com.teltavel.rsmc.block.tileentity.BlockEntityBirdSnare
import com.teltavel.rsmc.block.tileentity.BlockEntityCarpenterTable
import com.teltavel.rsmc.block.tileentity.BlockEntityCharmingTable
import com.teltavel.rsmc.block.tileentity.BlockEntityCompostBin
import com.teltavel.rsmc.block.tileentity.BlockEntityFarming
import com.teltavel.rsmc.block.tileentity.BlockEntityPotionCrucible
import com.teltavel.rsmc.block.tileentity.BlockEntitySmelter
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

/**
 * The mod's block entity types, each valid on the library blocks named with it.
 */
object BlockEntityLibrary {
    val blockEntities: DeferredRegister<BlockEntityType<*>> = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, "rsmc")

    /**
     * The block is passed as a ::get reference, so it is read when the type is built, not when
     * this object loads.
     */
    val anvil = register("anvil", ::BlockEntityAnvil, ItemLibrary.anvil::get)
    val artisanTable = register("artisan_table", ::BlockEntityArtisanTable, ItemLibrary.artisanTable::get)
    val birdSnare = register("bird_snare", ::BlockEntityBirdSnare, ItemLibrary.birdSnare::get)
    val smelter = register("smelter", ::BlockEntitySmelter, ItemLibrary.smelter::get)
    val potionCrucible = register("potion_crucible", ::BlockEntityPotionCrucible, ItemLibrary.crucible::get)
    val carpenterTable = register("carpenter_table", ::BlockEntityCarpenterTable, ItemLibrary.carpenterTable::get)
    val charmingTable = register("charming_table", ::BlockEntityCharmingTable, ItemLibrary.charmingTable::get)
    /**
     * There is one supplier for each kit in ItemLibrary.Wood, each reading kit.bin lazily; the
     * spread turns the list into the vararg.
     */
    val compostBin = register("compost_bin", ::BlockEntityCompostBin, *ItemLibrary.Wood.map { kit -> { kit.bin } }.toTypedArray())
    /**
     * No blocks are given, so Builder.of receives an empty set of valid blocks.
     */
    val farming = register("farming", ::BlockEntityFarming)

    private fun <T : BlockEntity> register(
        name: String,
        factory: BlockEntityType.BlockEntitySupplier<T>,
        vararg blocks: () -> Block,
    ): RegistryObject<BlockEntityType<T>> = blockEntities.register(name) {
        // build(null) passes no data-fixer type.
        BlockEntityType.Builder.of(factory, *blocks.map { it() }.toTypedArray()).build(null)
    }
}
