/*
 * Checks the equipment data the mod files for items: a shield's weapon and armour details, a
 * barrows set's weapon, passive, requirements and guide category, and the stat charms' bonuses.
 * Details are read either through the ItemStack extensions getEquipmentDetails, getWeaponDetails
 * and getSpecialAttack or by indexing EquipmentDetails with an item or a string key. Each `!!`
 * turns a missing entry into a test failure instead of a skipped check.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows.WretchedStrength
import com.teltavel.rsmc.skill.combat.getEquipmentDetails
import com.teltavel.rsmc.skill.combat.getSpecialAttack
import com.teltavel.rsmc.skill.combat.getWeaponDetails
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.ItemStack
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class EquipmentTest {
    /**
     * Referencing the TestMod object runs its initializer before any test in the class.
     */
    init {
        TestMod
    }

    @Test
    fun `the anti-dragon shield is a melee off-hand shield with its defence bonuses`() {
        val stack = ItemLibrary.antiDragonShield.get().stack
        val detail = stack.getEquipmentDetails()!!
        val weapon = stack.getWeaponDetails()!!
        assertEquals(72L, weapon.attackTime)
        assertFalse(weapon.blockAction)
        assertEquals(InteractionHand.OFF_HAND, weapon.hand)
        assertEquals(CombatTypes.melee, detail.combatType)
        assertEquals("guide.category.misc", detail.category)
        // Even a level-0 Defence requirement must be present as an entry, since a missing one
        // would fail on the `!!`.
        assertEquals(0, detail.getEquipRequirements(stack).getRequirement(Skills.DEFENCE)!!.level)
        // Stats are read in the order melee, magic, ranged, so [8, 2, 8] means magic defence is
        // the lowest of the three.
        assertEquals(listOf(8, 2, 8), listOf(EquipmentStats.defenceMelee, EquipmentStats.defenceMagic, EquipmentStats.defenceRanged).map(detail::getStat))
        assertNull(stack.getSpecialAttack())
        assertNull(ItemStack.f_41583_.getEquipmentDetails())
    }

    @Test
    fun `a barrows set files its weapon with a set passive and its armour with levels and stats`() {
        val dharok = ItemLibrary.Barrows.dharok
        val weapon = EquipmentDetails[dharok.weapon]!!
        assertEquals(84L, weapon.weaponDetails!!.attackTime)
        assertTrue(weapon.weaponDetails!!.blockAction)
        assertTrue(weapon.passive!!.script is WretchedStrength)
        assertEquals(70, weapon.requirements.getRequirement(Skills.STRENGTH)!!.level)
        // Attack times come out in ItemLibrary.Barrows iteration order, so this list also fixes
        // that order; dharok's 84 is the second entry.
        val speeds = ItemLibrary.Barrows.map { EquipmentDetails[it.weapon]!!.weaponDetails!!.attackTime }
        assertEquals(listOf(72L, 84L, 60L, 48L, 60L, 60L), speeds)
        dharok.items.forEach { assertEquals("guide.category.barrows", EquipmentDetails[it]!!.category) }
        val legs = EquipmentDetails[ItemLibrary.Barrows.karil.legs]!!
        assertEquals(CombatTypes.ranged, legs.combatType)
        assertEquals(70, legs.requirements.getRequirement(Skills.DEFENCE)!!.level)
        // Karil's legs, though ranged, give a positive value for every defence stat.
        assertTrue(EquipmentStats.defence.all { legs.getStat(it) > 0 })
    }

    @Test
    fun `stat charms add ten to each stat of their group and the others add nothing`() {
        assertTrue(EquipmentStats.accuracy.all { EquipmentDetails["charm.accuracy"]!!.getStat(it) == 10 })
        assertTrue(EquipmentStats.defence.all { EquipmentDetails["charm.defence"]!!.getStat(it) == 10 })
        assertTrue(EquipmentStats.power.all { EquipmentDetails["charm.strength"]!!.getStat(it) == 10 })
        // A charm's ten points stay within its own group: the accuracy charm adds 0 to melee
        // power.
        assertEquals(0, EquipmentDetails["charm.accuracy"]!!.getStat(EquipmentStats.powerMelee))
        // These three are checked for an empty statBonuses map rather than stat by stat.
        listOf("charm.power", "charm.glory", "charm.fury").forEach { assertTrue(EquipmentDetails[it]!!.statBonuses.isEmpty()) }
    }
}
