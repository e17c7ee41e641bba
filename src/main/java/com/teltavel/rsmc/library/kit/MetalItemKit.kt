/*
 * Declares one smithing metal's items. Each property requests a registry entry named
 * <name>_<suffix> while the kit is constructed, and a delegated property gets the registered
 * object when it is read. Smithed items, weapons and armour go through costs, which records their
 * bar count in requiredResources. The tools are also kept as raw registry objects for ToolSet. The
 * weapons, armorItems and repairables getters build a new array on every call. Construction also
 * fixes builtin values for the bar and the arrow.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.getValue
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.provider.LevelAndExpProvider
import com.teltavel.rsmc.plugins.api.data.builtin
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraftforge.registries.RegistryObject

/**
 * A smithing metal: its bar and everything smithed or fletched from it. Each smithed item records
 * the bars it takes (the 'i's of its anvil pattern) for scrapping.
 */
class MetalItemKit(
    name: String,
    override val level: Int,
    override val experience: Double,
    val color: Int,
) : ItemKit(name, 1f), LevelAndExpProvider {

    /**
     * A plain smithing-tab item with a bar cost; for example, smithed("links", 1) registers
     * <name>_links and records a cost of 1.
     */
    private fun smithed(suffix: String, bars: Int) = item(suffix, ItemGroups.smithing).costs(bars)
    /**
     * The bar cost is recorded against the entry's registry id, the same as for plain smithed
     * items.
     */
    private fun weapon(suffix: String, bars: Int) = item(suffix) { ItemMeleeWeapon(props(ItemGroups.smithing)) }.costs(bars)
    /**
     * Each armour piece is tinted with the kit colour and fitted to the given slot.
     */
    private fun armor(suffix: String, bars: Int, slot: EquipmentSlot) =
        item(suffix) { ItemArmor(props(ItemGroups.smithing), slot, color) }.costs(bars)

    /**
     * The bar, the scrap, the storage block and the ranged items below record no bar cost.
     */
    val bar: Item by item("bar", ItemGroups.smithing)
    val links: Item by smithed("links", 1)
    val scrap: Item by item("scrap", ItemGroups.smithing)
    val storageBlock: Block by ItemFactories.solidStorageBlock("${name}_block", ItemGroups.smithing, color)

    val arrowhead: Item by smithed("arrowhead", 1)
    val unfinishedBolt: Item by smithed("unfinished_bolt", 2)
    val throwingKnife: Item by smithed("throwing_knife", 2)
    val dartTip: Item by smithed("dart_tip", 2)
    val javelinHead: Item by smithed("javelin_head", 4)
    val limbs: Item by smithed("limbs", 3)
    val nails: Item by smithed("nails", 3)
    val burner: Item by smithed("burner", 5)
    val statuette: Item by smithed("statuette", 5)
    val range: Item by smithed("range", 8)

    /**
     * These are kept as registry objects, not delegated values, because ToolSet takes
     * RegistryObjects and resolves them only when its items are read.
     */
    private val pickaxeItem = smithed("pickaxe", 3)
    private val hatchetItem = smithed("hatchet", 3)
    private val hoeItem = smithed("hoe", 2)
    private val spadeItem = smithed("spade", 1)
    private val hammerItem = smithed("hammer", 3)
    val pickaxe: Item by pickaxeItem
    val hatchet: Item by hatchetItem
    val hoe: Item by hoeItem
    val spade: Item by spadeItem
    val hammer: Item by hammerItem
    val toolSet = ToolSet(pickaxeItem, hatchetItem, hoeItem, spadeItem, hammerItem)

    val dagger: Item by weapon("dagger", 1)
    val mace: Item by weapon("mace", 1)
    val sword: Item by weapon("sword", 2)
    val scimitar: Item by weapon("scimitar", 2)
    val claw: Item by weapon("claw", 4)
    val battleaxe: Item by weapon("battleaxe", 4)
    val warhammer: Item by weapon("warhammer", 5)
    val greatsword: Item by weapon("greatsword", 6)
    val defender: Item by weapon("defender", 3)
    val shield: Item by weapon("shield", 5)

    val gauntlets: Item by armor("gauntlets", 2, EquipmentSlot.CHEST)
    val boots: Item by armor("boots", 4, EquipmentSlot.FEET)
    val helmet: Item by armor("helmet", 5, EquipmentSlot.HEAD)
    val fullHelmet: Item by armor("full_helmet", 6, EquipmentSlot.HEAD)
    val platecape: Item by armor("platecape", 6, EquipmentSlot.CHEST)
    val platelegs: Item by armor("platelegs", 7, EquipmentSlot.LEGS)
    val plateskirt: Item by armor("plateskirt", 8, EquipmentSlot.LEGS)
    val chainmail: Item by armor("chainmail", 7, EquipmentSlot.CHEST)
    val chestplate: Item by armor("chestplate", 8, EquipmentSlot.CHEST)

    val arrow: Item by item("arrow", ItemGroups.rangedWeapons)
    val bolt: Item by item("bolt", ItemGroups.rangedWeapons)
    val dart: Item by item("dart", ItemGroups.rangedWeapons)
    val javelin: Item by item("javelin", ItemGroups.rangedWeapons)
    /**
     * Only the strung crossbow records a cost of 3 bars; the unstrung one records none.
     */
    val crossbow = Bow(item("crossbow", ItemGroups.rangedWeapons).costs(3), item("crossbow_unstrung", ItemGroups.rangedWeapons))

    val weapons: Array<Item> get() = arrayOf(dagger, mace, sword, scimitar, claw, battleaxe, warhammer, greatsword)
    /**
     * The shield is listed here with the armour, although it is registered through weapon as a
     * melee weapon.
     */
    val armorItems: Array<Item> get() = arrayOf(gauntlets, boots, helmet, fullHelmet, platecape, platelegs, plateskirt, chainmail, chestplate, shield)
    /**
     * The defender is added separately because weapons leaves it out. The array holds 5 tools, 8
     * weapons, 10 armour pieces, the strung crossbow and the defender.
     */
    val repairables: Array<Item> get() = toolSet.items + weapons + armorItems + crossbow.strung + defender

    init {
        // The bar is worth twice the kit's experience; what is smithed from it takes its value
        // through the anvil recipes. Arrows, whose shafts are cut with a tool, get a plain value.
        ItemValues.builtin {
            // toInt truncates: experience 25.0 gives a bar value of 50, and 12.7 gives 25.
            bar.baseValue((experience * 2).toInt())
            // Experience 25.0 gives an arrow value of 5, and any experience below 5.0 gives 0.
            arrow.baseValue((experience / 5).toInt())
        }
    }

    /**
     * Platelegs or a plateskirt, equally likely.
     */
    val legsTable: DropTable get() = dropTable {
        // A new table is built on each read of legsTable; each entry has weight 1f out of a total
        // of 2f.
        weighted(platelegs, 1f)
        weighted(plateskirt, 1f)
    }
}
