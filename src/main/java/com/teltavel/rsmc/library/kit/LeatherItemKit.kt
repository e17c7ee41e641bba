/*
 * Defines one leather tier: the constructor derives level, max uses, usage level and experience
 * from tierValue, then builds a LeatherItemRegister holding the hide, leather, scrap and armor
 * items. Property getters read those items through the register on every access. Kotlin runs
 * property initializers and init blocks in declaration order, so register is set before init
 * registers the ranged equipment stats and the guide entry that use it.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.item.ItemDecoratableMeleeWeapon
import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.kit.provider.ArmorSetProvider
import com.teltavel.rsmc.library.kit.provider.HideAndLeatherProvider
import com.teltavel.rsmc.library.kit.provider.LevelAndExpProvider
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import com.teltavel.rsmc.skill.guide.plugin.Guides
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.Item

/**
 * The second ItemKit argument is the reciprocal of the tier as a Float, so tierValue 2.0 passes
 * 0.5 and higher tiers pass smaller values.
 */
class LeatherItemKit(
    name: String,
    val tierValue: Double,
    val color: Int,
    val isDragonhide: Boolean = false,
    maxUsesMultiplier: Int = 1
) : ItemKit(name, 1 / tierValue.toFloat()), ArmorSetProvider, LevelAndExpProvider, HideAndLeatherProvider {

    override val level = levelForTier(tierValue)
    /**
     * The tier's base use count is scaled by maxUsesMultiplier, which defaults to 1 and so leaves
     * it unchanged.
     */
    internal val maxUses = maxUsesForTier(tierValue) * maxUsesMultiplier

    private val usageLevel = usageLevelForTier(tierValue)

    /**
     * Experience grows quadratically with tier: tierValue 2.0 gives (3 × 2 × 3) + 10 = 28.0.
     */
    override val experience = ((tierValue + 1) * tierValue * 3 ) + 10

    private val register = LeatherItemRegister(this, name)

    override val hide: Item get() = register.hide.get()
    override val leather: Item get() = register.leather.get()
    val scrap: Item get() = register.scrap.get()

    val boots: ItemArmor get() = register.armor.boots
    val legs: ItemArmor get() = register.armor.legs
    val chest: ItemArmor get() = register.armor.body
    val cowl: ItemArmor get() = register.armor.head
    val vambrace: ItemArmor get() = register.armor.gloves

    val buckler: ItemDecoratableMeleeWeapon get() = register.armor.shield
    val cloak: ItemCape get() = register.armor.cape

    /**
     * A new ArmorSet is built on each access from the current register items.
     */
    override val armorSet get() = ArmorSet(boots, legs, chest, cowl, vambrace, buckler, cloak)

    val armorItems get() = arrayOf<Item>(boots, legs, chest, cowl, vambrace, buckler, cloak)

    init {
        registerEquipment()
        registerGuides()
    }

    /**
     * Defence and Ranged both require the same usageLevel before the piece's stat map is applied.
     */
    private fun EquipmentDetails.Builder.skills(
        stats: Map<EquipmentStat, Int>
    ) {
        level(Skills.DEFENCE, usageLevel)
        level(Skills.RANGED, usageLevel)
        applyStats(stats)
    }

    private fun registerEquipment() {
        builtin(EquipmentDetails) {
            // Stat scaling uses a tenth of usageLevel, so a usage level of 40 passes 4.0.
            val helper = StatHelper(usageLevel / 10.0, CombatTypes.ranged)

            invoke(CombatTypes.ranged) {
                // The buckler is registered as an off-hand weapon rather than as plain armor.
                buckler(WeaponDetails(72, false, InteractionHand.OFF_HAND)) {
                    skills(helper.shieldStats)
                }
                boots {
                    skills(helper.bootStats)
                }
                legs {
                    skills(helper.legsStats)
                }
                chest {
                    skills(helper.chestStats)
                }
                cowl {
                    skills(helper.headStats)
                }
                vambrace {
                    skills(helper.gloveStats)
                }
                cloak {
                    skills(helper.capeStats)
                }
            }
        }
    }

    private fun registerGuides() {
        builtin(Guides) {
            // The guide entry is anchored on the chest item, and its keys are built from
            // materialName.
            addEquipmentGuideForMaterial(chest, "leather.${materialName}", "guide.category.leather.armor", "${materialName}.leather.armor")
        }
    }
}
