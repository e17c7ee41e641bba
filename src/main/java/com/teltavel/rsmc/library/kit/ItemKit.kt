package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.requiredResources
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.action.SkillActions
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material
import net.minecraftforge.registries.RegistryObject

/**
 * One material of a kit system (a metal, a wood, a gem, ...). Its items are registered as
 * "<materialName>_<suffix>" when the kit is made, and read once the registry event has run.
 */
abstract class ItemKit(name: String, val weight: Float) {
    /**
     * This is kept apart so every helper suffixes the same name.
     */
    val materialName = name

    /**
     * This registers "<materialName>_<suffix>", in the misc group unless another group is given.
     */
    protected fun item(suffix: String, group: CreativeModeTab = ItemGroups.misc): RegistryObject<Item> =
        ItemLibrary.item("${materialName}_$suffix", group)

    protected fun <T : Item> item(suffix: String, supplier: () -> T): RegistryObject<T> =
        ItemLibrary.item("${materialName}_$suffix", supplier)

    /**
     * make receives the prepared properties, so a kit can swap in its own block class, as the wood
     * log does with BlockLogGen.
     */
    protected fun block(suffix: String, material: Material = Material.WOOD, group: CreativeModeTab = ItemGroups.misc, make: (BlockBehaviour.Properties) -> Block = ::Block) =
        ItemLibrary.block("${materialName}_$suffix", group) { make(BlockBehaviour.Properties.m_60939_(material).m_60913_(2f, 3f)) }

    /**
     * Records how many units of the kit's resource the item takes, for scrapping.
     */
    protected fun <T : Item> RegistryObject<T>.costs(units: Int): RegistryObject<T> = also { requiredResources[id] = units }

    /**
     * These are the item properties for the given group, for items built by a supplier.
     */
    protected fun props(group: CreativeModeTab = ItemGroups.misc) = ItemLibrary.props(group)

    /**
     * Planting [seed] needs Farming [level] and gives [experience].
     */
    protected fun seedAction(seed: () -> Item, level: Int, experience: Double) = builtin(SkillActions) {
        ("seed" key seed()) { skills { it.run { Skills.FARMING.req(level, experience) } } }
    }
}

/**
 * Crafting level, durability and equip level for a material tier: tier 4.0 gives 40, 400, 40.
 */
fun levelForTier(tier: Double) = (tier * 10).toInt()

/**
 * toInt truncates toward zero: tier 1.25 gives 125 uses, and tier 0.009 gives 0.
 */
fun maxUsesForTier(tier: Double) = (tier * 100).toInt()

/**
 * This uses the same formula as levelForTier, but the two are kept apart, so changing one leaves
 * the other alone.
 */
fun usageLevelForTier(tier: Double) = (tier * 10).toInt()
