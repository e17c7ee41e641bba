/*
 * Builds Guide entries for items and registers them under string keys. Each entry has a title, an
 * item stack icon, a one-line tooltip, skill requirements, a category and a notification. The
 * three public builders all route through getGuide, so every guide is assembled the same way. Only
 * addEquipmentGuideForMaterial stores its result, and it does so through addGuide; the other two
 * builders return the guide to the caller.
 */
package com.teltavel.rsmc.skill.guide.plugin

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.plugins.api.data.StringValueDataManager
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.combat.getEquipmentDetails
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

object Guides : StringValueDataManager<Guide>("guides", Guide.Def::class) {
    /**
     * Names ItemValues and SkillActions as the managers this one depends on; the list argument is
     * ignored.
     */
    override fun getDependencies(list: List<DataManager<*>>): List<KeyValueDataManager<*, *>> =
        listOf(ItemValues, SkillActions)

    /**
     * The default key is "equipment." plus the item's registry name. The title is a material
     * translation, so materialName "iron" gives the key "material.rsmc.iron".
     */
    fun addEquipmentGuideForMaterial(
        item: Item,
        materialName: String,
        category: String,
        name: String = "equipment.${item.registryName}"
    ) {
        addGuide(name) {
            val stack = item.getStack()
            // Items without equipment details get no guide
            stack.getEquipmentDetails()?.let {
                getGuide(
                    TranslatableComponent("material.rsmc.$materialName"),
                    stack,
                    "guide.equipment.description",
                    it.getEquipRequirements(stack),
                    category,
                    "guide.equipment.notification"
                )
            }
        }
    }

    /**
     * All three keys come from key, so "smithing" gives "guide.smithing.description",
     * "guide.smithing.category" and "guide.smithing.notification". The title is the stack's hover
     * name.
     */
    fun getGuideFromRequirements(
        stack: ItemStack,
        requirements: SkillRequirements,
        key: String,
    ) = getGuide(
        stack.hoverName,
        stack,
        "guide.${key}.description",
        requirements,
        "guide.${key}.category",
        "guide.${key}.notification"
    )

    /**
     * Uses the same description and notification keys as the equipment guides, but the caller
     * supplies the requirements and the title is the hover name.
     */
    fun getToolGuide(item: Item, req: SkillRequirements, category: String): Guide {
        val stack = item.getStack()
        return getGuide(
            stack.hoverName,
            stack,
            "guide.equipment.description",
            req,
            category,
            "guide.equipment.notification"
        )
    }

    /**
     * The description and the note are translation keys, each given the title as its only
     * argument, so the same title shows in both the tooltip and the notification.
     */
    internal fun getGuide(
        title: Component,
        stack: ItemStack,
        desc: String,
        requirements: SkillRequirements,
        category: String,
        note: String
    ) = Guide(
        title,
        ItemStackGuideIcon(stack),
        Tooltip.one(TranslatableComponent(desc, title)),
        requirements,
        category,
        TranslatableComponent(note, title)
    )


    private fun addGuide(
        name: String,
        getGuide: () -> Guide?
    ) {
        // When getGuide returns null, set is not called at all.
        getGuide()?.let { set(name, it) }
    }
}
