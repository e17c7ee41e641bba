/*
 * Builds ore, farming and storage block registrations by handing ItemLibrary.block a name, a
 * creative tab and either a provider or a constructor lambda. Each Properties value below is a
 * single instance, set up once in its apply block and passed to every block built from it. Farming
 * blocks go through a fixed chain of wrapping helpers, and each result is also recorded in
 * farmingBlocks.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.block.BlockFarming
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.RockType
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.FluidState
import net.minecraft.world.level.material.Material
import net.minecraftforge.registries.RegistryObject

object ItemFactories {

    val leavesProperties =
        BlockBehaviour.Properties.m_60939_(Material.f_76274_)
            .apply {
                m_60918_(SoundType.f_56740_)
                m_60913_(0.3f, 10000f)
                m_60955_()
            }

    /**
     * Default for farming(), so every call that omits properties receives this same instance.
     */
    val plantProperties =
        BlockBehaviour.Properties.m_60939_(Material.f_76300_)
            .apply {
                m_60918_(SoundType.f_56758_)
                m_60913_(2f, 10000f)
                m_60910_()
                m_60977_()
            }

    /**
     * Filled only from inside the lambda given to ItemLibrary.block, so its contents depend on
     * when that lambda runs; as a HashSet it holds each block instance once.
     */
    val farmingBlocks: HashSet<Block> = HashSet()

    fun oreBlock(
        name: String,
        harvest: Int,
        respawn: RSMCConfig.Ores.Config,
        hardness: Float,
        color: Int,
        rockType: RockType = RockType.STONE,
        group: CreativeModeTab = ItemGroups.smithing,
        dropTable: String,
    ) = ItemLibrary.block(
        name,
        group,
        OreBlockProvider(respawn, dropTable, rockType, harvest, color, hardness),
    )

    /**
     * Lets callers pass dropTable as the sixth positional argument; in the full overload dropTable
     * follows the defaulted rockType and group, so a positional string there would land in
     * rockType instead. STONE and the smithing tab are forwarded to match those defaults.
     */
    fun oreBlock(
        name: String,
        harvest: Int,
        config: RSMCConfig.Ores.Config,
        hardness: Float,
        color: Int,
        dropTable: String,
    ) = oreBlock(name, harvest, config, hardness, color, RockType.STONE, ItemGroups.smithing, dropTable)

    fun farming(
        name: String,
        handler: BlockColorDelegate,
        properties: BlockBehaviour.Properties = plantProperties,
        fluidState: FluidState? = null,
    ) =
        ItemLibrary.block(name) {
            // Each let feeds the previous wrapper's result to the next helper, so the axe harvest
            // tool, the tint from handler and FarmingRenderType are applied in that order, and ret
            // is whatever renderType returns.
            val ret =
                BlockFarming(properties, fluidState)
                    .let { harvestTool(it, HarvestTool.Type.AXE) }
                    .let { tint(it, handler) }
                    .let { renderType(it, FarmingRenderType) }

            // Stores the fully wrapped block rather than the bare BlockFarming, so the entries are
            // the same objects the lambda returns.
            farmingBlocks.add(ret)

            ret
        }

    internal val solidStorageProps =
        BlockBehaviour.Properties
            .m_60939_(Material.f_76279_)
            .apply {
                m_60918_(SoundType.f_56743_)
                m_60913_(4f, 10000f)
            }

    /**
     * Identical to solidStorageProps apart from the added m_60955_() call.
     */
    internal val translucentStorageProps =
        BlockBehaviour.Properties
            .m_60939_(Material.f_76279_)
            .apply {
                m_60918_(SoundType.f_56743_)
                m_60913_(4f, 10000f)
                m_60955_()
            }

    fun solidStorageBlock(
        name: String,
        group: CreativeModeTab,
        color: Int,
    ) =
        ItemLibrary.block(
            name,
            group,
            SolidStorageBlockProvider(color),
        )

    fun translucentStorageBlock(
        name: String,
        group: CreativeModeTab,
        color: Int,
    ) =
        ItemLibrary.block(
            name,
            group,
            TranslucentStorageBlockProvider(color),
        )
}
