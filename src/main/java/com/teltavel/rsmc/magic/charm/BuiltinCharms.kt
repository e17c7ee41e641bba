/*
 * On setup, adds CharmDetails to the builtin EquipmentDetails data.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin

/**
 * The charms' equipment details.
 */
class BuiltinCharms : BuiltinPlugin {
    override fun setup() = builtin(EquipmentDetails, CharmDetails)
}
