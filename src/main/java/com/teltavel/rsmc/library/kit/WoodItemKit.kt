package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockLogGen
import com.teltavel.rsmc.block.tileentity.BlockEntityCompostBin
import com.teltavel.rsmc.block.tileentity.Tickers
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.getValue
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.provider.LevelAndExpProvider
import com.teltavel.rsmc.plugins.api.data.builtin
import net.minecraft.world.item.Item
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.block.Block

/**
 * A tree: its log and planks, the sapling seed, bows and the wooden blocks built from it. level
 * is the Woodcutting/Fletching level and the Farming level of its seed, usageLevel the level to wield
 * its staves. Its bin is a compost bin.
 */
class WoodItemKit(
    name: String,
    override val level: Int,
    override val experience: Double,
    val usageLevel: Int,
) : ItemKit(name, 1f), LevelAndExpProvider {
    /**
     * The log is a BlockLogGen keyed "log.<materialName>", built from the default wood properties.
     */
    val log: Block by block("log") { BlockLogGen(it, "log.$materialName", 0) }
    val planks: Block by block("planks")
    val seed: Item by item("seed") { ItemSeed(props(ItemGroups.farming)) }
    /**
     * This is a new single-item list on each read; it holds only the log, not the planks.
     */
    val logLike: List<ItemLike> get() = listOf(log)

    /**
     * The strung bows go in ranged weapons, and the unstrung ones go in fletching.
     */
    val shortbow = Bow(item("shortbow", ItemGroups.rangedWeapons), item("shortbow_unstrung", ItemGroups.fletching))
    val longbow = Bow(item("longbow", ItemGroups.rangedWeapons), item("longbow_unstrung", ItemGroups.fletching))

    val altar: Block by block("altar")
    /**
     * The bin is registered through utility with the compost bin ticker.
     * BlockEntityLibrary.compostBin lists every wood kit's bin as valid, so each wood kit must
     * keep one.
     */
    val bin: Block by ItemLibrary.utility("${name}_bin", ItemGroups.misc, Tickers.compostBin) { p, s -> BlockEntityCompostBin(p, s) }
    val slab: Block by block("slab")
    val stairs: Block by block("stairs")
    val fence: Block by block("fence")
    val fenceGate: Block by block("fence_gate")
    val door: Block by block("door")

    init {
        // The seed needs this kit's level in Farming, the same level as for its logs.
        seedAction({ seed }, level, experience)
        // A log and a sapling seed are worth the kit's experience; bows and staves take theirs
        // from the logs through their recipes.
        ItemValues.builtin {
            // This truncates: experience 25.5 makes a log and a seed worth 25 each.
            log.baseValue(experience.toInt())
            seed.baseValue(experience.toInt())
        }
    }
}
