/*
 * Defines one god-aligned armour set: a helmet, body, legs, boots, gloves, a hilt, a sword, a key
 * and an optional key fragment. Construction creates a GodWarsItemRegister that holds the items,
 * then registers builtin coin values and equipment stats for them. The public properties read each
 * item from that register through get(). Data keeps the shared settings so that several kits can
 * be built that differ only in name and colours.
 */
package com.teltavel.rsmc.library.kit.god

import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.item.ItemUndecoratableArmor
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.model.armor.godwars.GodWarsArmorModels
import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.StatHelper
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import net.minecraft.world.item.Item

class GodWarsKit(
    name: String,
    colors: Pair<Int, Int>,
    props: Item.Properties,
    private val combatType: CombatType,
    hasKeyFragment: Boolean,
    internal val getArmorModels: () -> GodWarsArmorModels
) {

    /**
     * Holds the properties, combat type, key-fragment flag and armour-model supplier; makeKit
     * passes them on unchanged with the given name and colours, and hasKeyFragment is true unless
     * stated.
     */
    class Data(
        private val props: Item.Properties,
        private val combatType: CombatType,
        private val hasKeyFragment: Boolean = true,
        private val getArmorModels: () -> GodWarsArmorModels
    ) {
        fun makeKit(name: String, colors: Pair<Int, Int>) = GodWarsKit(name, colors, props, combatType, hasKeyFragment, getArmorModels)
    }

    companion object {
        private const val BASE_VALUE = 5_000
    }

    /**
     * Declared above init, so Kotlin sets up the register before the init block runs and can reach
     * the item properties that read from it.
     */
    private val register = GodWarsItemRegister(name, hasKeyFragment, props, this, colors)

    init {
        // With BASE_VALUE at 5,000 the values come to head 25,000, body 40,000, legs 35,000,
        // gloves 10,000, boots 20,000 and hilt 500,000.
        ItemValues.builtin {
            head += BASE_VALUE * 5
            body += BASE_VALUE * 8
            legs += BASE_VALUE * 7
            gloves += BASE_VALUE * 2
            boots += BASE_VALUE * 4
            hilt += BASE_VALUE * 100
            // The sword is worth its hilt plus three godsword shards
            sword += hilt + ItemLibrary.godswordShard.get() * 3
        }

        EquipmentDetails.builtin {
            // Every armour piece here needs Defence 70 and takes its stats from this one
            // StatHelper, built from 7.0 and the kit's combat type.
            val stats = StatHelper(7.0, combatType)
            combatType {
                head(category = "guide.category.misc") {
                    level(Skills.DEFENCE, 70)
                    applyStats(stats.fullHelmStats)
                }

                body(category = "guide.category.misc") {
                    level(Skills.DEFENCE, 70)
                    applyStats(stats.chestStats)
                }

                legs(category = "guide.category.misc") {
                    level(Skills.DEFENCE, 70)
                    applyStats(stats.legsStats)
                }

                boots(category = "guide.category.misc") {
                    level(Skills.DEFENCE, 70)
                    applyStats(stats.bootStats)
                }

                gloves(category = "guide.category.misc") {
                    level(Skills.DEFENCE, 70)
                    applyStats(stats.gloveStats)
                }
            }
        }
    }

    val head: ItemUndecoratableArmor get() = register.head.get()
    val body: ItemUndecoratableArmor get() = register.body.get()
    val legs: ItemUndecoratableArmor get() = register.legs.get()
    val boots: ItemUndecoratableArmor get() = register.boots.get()
    val gloves: ItemUndecoratableArmor get() = register.gloves.get()
    val hilt: Item get() = register.hilt.get()
    val sword: ItemMeleeWeapon get() = register.sword.get()
    /**
     * Gives null when the register holds no key fragment.
     */
    val keyFragment: Item? get() = register.keyFragment?.get()
    val key: Item get() = register.key.get()

    val armorItems: Array<ItemUndecoratableArmor> get() = arrayOf(head, body, legs, boots, gloves)
    /**
     * Gives seven items, the five armour pieces followed by the hilt and sword; the key and key
     * fragment are not included.
     */
    fun getItems(): List<Item> = armorItems.toList() + listOf<Item>(hilt, sword)

}
