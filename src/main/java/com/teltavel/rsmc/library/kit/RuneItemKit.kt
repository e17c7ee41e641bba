package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockRuneAltar
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.getValue
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.action.SkillActions
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material

/**
 * A rune: the rune itself, the talisman that leads to its altar, the altar that binds essence into
 * it and the orb charged with it. usageLevel is the Runecrafting level to craft it, exp per essence.
 */
class RuneItemKit(name: String, val usageLevel: Int, val exp: Double) : ItemKit(name, 1f) {
    val rune: Item by item("rune", ItemGroups.runecrafting)
    val talisman: Item by item("talisman", ItemGroups.runecrafting)
    /**
     * The orb goes in the magic weapons group, not runecrafting.
     */
    val orb: Item by item("orb", ItemGroups.magicWeapons)
    /**
     * The altar is registered directly rather than through block(), so it gets stone properties
     * and a reference to this kit.
     */
    val altar by ItemLibrary.block("${name}_altar", ItemGroups.runecrafting) {
        BlockRuneAltar(BlockBehaviour.Properties.m_60939_(Material.STONE).m_60913_(-1f, 3600000f), this)
    }

    init {
        // A rune is worth its experience per essence, rounded up, and its orb ten runes.
        ItemValues.builtin {
            // This rounds up: exp 5.5 makes a rune worth 6, and exp 7.0 makes it worth 7.
            rune.baseValue(kotlin.math.ceil(exp).toInt())
            orb.baseValue(rune * 10)
        }
        // Binding essence at the altar needs usageLevel in Runecrafting and gives exp per essence.
        builtin(SkillActions) {
            ("craftRune" key altar) { skills { it.run { Skills.RUNECRAFTING.req(usageLevel, exp) } } }
            // Each usageLevel + 10 Runecrafting levels make one more rune from each essence.
            ("multipleRune" key altar) { skills { it.run { Skills.RUNECRAFTING.lvl(usageLevel + 10) } } }
        }
    }
}
