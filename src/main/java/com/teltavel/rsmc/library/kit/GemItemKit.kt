/*
 * Defines a gem material kit that turns a single tier value into a derived level, experience, use
 * count and slayer data, and exposes the blocks, items and seven armor pieces held by its
 * register. The init block feeds these into several built-in plugin data sets: item values,
 * construction, equipment stats, skill actions and guides. Armor pieces are set up through a
 * shared helper that sets matching Defence and Magic requirements before applying per-slot stats.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.item.ItemDecoratableMeleeWeapon
import com.teltavel.rsmc.item.ItemSlayerGem
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.kit.provider.ArmorSetProvider
import com.teltavel.rsmc.library.kit.provider.LevelAndExpProvider
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import com.teltavel.rsmc.skill.construction.Constructions
import com.teltavel.rsmc.skill.guide.plugin.Guides
import com.teltavel.rsmc.skill.slayer.SlayerGemData

import kotlin.math.ceil

import net.minecraft.world.InteractionHand
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

/**
 * The parent receives the reciprocal of the tier, so tier 2.0 passes 0.5f and tier 4.0 passes
 * 0.25f.
 */
class GemItemKit(
    name: String,
    val tierValue: Double,
    val color: Int,
    val rune: () -> Item,
    maxUsesMultiplier: Int = 1,
    capSlayerRange: Boolean = true
) : ItemKit(name, 1f / tierValue.toFloat()), ArmorSetProvider, LevelAndExpProvider {

    override val level = levelForTier(tierValue)
    /**
     * The tier's base use count is multiplied by maxUsesMultiplier, and with the default of 1 it
     * stays unchanged.
     */
    internal val maxUses = maxUsesForTier(tierValue) * maxUsesMultiplier
    private val usageLevel = usageLevelForTier(tierValue)
    /**
     * Experience grows quadratically with tier: tier 2 gives (2 + 1) * 2 * 3 + 10 = 28, and tier 1
     * gives 16.
     */
    override val experience = (tierValue + 1) * tierValue * 3 + 10

    val slayerGemData = SlayerGemData(tierValue, capSlayerRange)

    private val register = GemItemKitRegister(name, this)

    /**
     * These getters read through the register on every access instead of caching the item.
     */
    val storage: Block get() = register.storageBlock.get()
    val uncut: Item get() = register.uncut.get()
    val gem: Item get() = register.gem.get()
    val gemscale: Item get() = register.gemscale.get()
    val scrap: Item get() = register.scrap.get()
    val slayerGem: ItemSlayerGem get() = register.slayerGem.get()
    val boots: ItemArmor get() = register.armor.boots
    val legs: ItemArmor get() = register.armor.legs
    val chest: ItemArmor get() = register.armor.body
    val hood: ItemArmor get() = register.armor.head
    val gloves: ItemArmor get() = register.armor.gloves
    val bulwark: ItemDecoratableMeleeWeapon get() = register.armor.shield
    val mantle: ItemCape get() = register.armor.cape

    /**
     * A new ArmorSet is built on each read, from the same seven pieces that armorItems lists in
     * the same order.
     */
    override val armorSet get() = ArmorSet(
        boots, legs, chest, hood, gloves, bulwark, mantle
    )

    val armorItems get() = arrayOf<Item>(
        boots, legs, chest, hood, gloves, bulwark, mantle
    )

    init {
        builtin(ItemValues) {
            // The storage block is valued at nine gems.
            storage += gem * 9
        }

        builtin(Constructions) {
            // Construction experience is ten times the kit's experience, so 280 at tier 2. The
            // count argument rounds tierValue * 4 up, so tier 1.3 gives 6.
            storage.addConstruction(level, experience * 10, "gems", ceil(tierValue * 4).toInt(), true)
        }

        builtin(EquipmentDetails) {
            // Stats scale with a tenth of the usage level, so a usage level of 40 passes 4.0.
            val helper = StatHelper(usageLevel / 10.0, CombatTypes.magic)
            CombatTypes.magic {
                // The bulwark is registered as an off-hand weapon.
                bulwark(WeaponDetails(72, false, InteractionHand.OFF_HAND)) {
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
                hood {
                    skills(helper.headStats)
                }
                gloves {
                    skills(helper.gloveStats)
                }
                mantle {
                    skills(helper.capeStats)
                }
            }
        }

        builtin(SkillActions) {
            // The slayer gem action is keyed by the slayer gem item, which looks it up by itself.
            ("slayerGem" key slayerGem) {
                skills(GemItemKitSkills(this@GemItemKit))
                guide(GemItemKitGuide(this@GemItemKit))
            }
        }

        builtin(Guides) {
            addEquipmentGuideForMaterial(
                chest,
                "gem.$materialName",
                "guide.category.gemscale.armor",
                "$materialName.gem.armor",
            )
        }
    }

    // Every piece needs the usage level in both Defence and Magic.
    private fun EquipmentDetails.Builder.skills(stats: Map<EquipmentStat, Int>) {
        level(Skills.DEFENCE, usageLevel)
        level(Skills.MAGIC, usageLevel)
        // Stats are applied only after both level requirements are set.
        applyStats(stats)
    }

}
