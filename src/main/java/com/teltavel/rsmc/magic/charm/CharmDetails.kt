/*
 * Registers equipment details for charm items in the builtin EquipmentDetails registry. The
 * accuracy, defence and strength charms each get a flat bonus of 10 on every stat in one
 * EquipmentStats group. The power, glory and fury charms are registered through the builder form
 * with an empty body.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetail

internal object CharmDetails : (EquipmentDetails, Map<String, Any>) -> Unit {
    override fun invoke(builtin: EquipmentDetails, properties: Map<String, Any>) {
        builtin["charm.accuracy"] = EquipmentDetail(
            statBonuses = EquipmentStats.accuracy.associateWith { 10 },
        )

        builtin["charm.defence"] = EquipmentDetail(
            statBonuses = EquipmentStats.defence.associateWith { 10 },
        )

        // The strength charm draws its stats from the power group, not from a group named for
        // strength.
        builtin["charm.strength"] = EquipmentDetail(
            statBonuses = EquipmentStats.power.associateWith { 10 },
        )

        builtin("charm.power") { }

        builtin("charm.glory") { }

        builtin("charm.fury") { }
    }
}
