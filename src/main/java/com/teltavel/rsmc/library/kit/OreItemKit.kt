package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.getValue
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

/**
 * A mined ore and its respawning rock, which drops the table "ore.<name>". smeltingTicks is the
 * smelter progress the ore takes.
 */
class OreItemKit(
    name: String,
    harvest: Int,
    config: RSMCConfig.Ores.Config,
    hardness: Float,
    color: Int,
    val smeltingTicks: Int,
) : ItemKit(name, 1f) {
    /**
     * The ore registers as "<name>_ore". Below, spirits has max default to min, so spirits(3)
     * drops exactly 3.
     */
    val item: Item by item("ore", ItemGroups.smithing)
    /**
     * The rock is "<name>_rock", and it takes its drops from the table "ore.<name>", so that table
     * must exist under that name.
     */
    val block: Block by ItemFactories.oreBlock("${name}_rock", harvest, config, hardness, color, "ore.$name")

    /**
     * A drop of min..max of this ore, as monsters carry it.
     */
    fun spirits(min: Int = 1, max: Int = min): Drop = item.drops(min, max)
}
