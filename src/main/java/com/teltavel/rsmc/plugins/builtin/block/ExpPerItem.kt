/*
 * Drop script that grants skill experience in proportion to how many of one configured item a drop
 * produced. When a drop is used, onUse sums the matching stack counts and passes that total to the
 * skill requirements for the target. Provider builds the script from definition fields.
 */
package com.teltavel.rsmc.plugins.builtin.block

import com.teltavel.rsmc.droptable.DropScript
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.getItem
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.scripts.toMapSkillDef
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class ExpPerItem(private val item: Item, private val skills: SkillRequirements) : DropScript {
    override fun onUse(context: DropTableContext, items: List<ItemStack>) {
        val target = context.target
        // Experience is only granted on the server side
        if (target.level.isClientSide) return
        // Only stacks of the configured item count, and their sizes are summed. For example,
        // stacks of 3 and 2 plus an unrelated stack give 5. If nothing matches, 0 is still passed
        // to applyAll.
        val count = items.filter { it.item == item }
            .sumOf { it.count }
        skills.applyAll(target, count)
    }

    override fun getProperties(): Map<String, Any?> =
        mapOf(
            "item" to item.registryName.toString(),
            "skills" to skills.toMapSkillDef()
        )

    class Provider(val item: String?, val skills: Map<String, MapSkillDef>?) : BuiltinProvider<ExpPerItem> {
        // Returns null when item is absent or getItem yields null. It does the same when skills is
        // absent or does not resolve.
        override fun getScript(manager: PluginManager): ExpPerItem? { return ExpPerItem(
            item?.getItem() ?: return null,
            skills?.resolve() ?: return null
        ) }
    }

}
