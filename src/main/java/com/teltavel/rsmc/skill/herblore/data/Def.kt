/*
 * Reads one potion-ingredient definition from plugin data and turns it into a PotionMixin, stored
 * in target under its item. process finds the item by name in the Forge item registry. Each field
 * the definition leaves unset is taken from the parent mixin, or else from a default.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.getRgb
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.getOrNull
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraftforge.registries.ForgeRegistries

interface Def : PluginDef<PotionMixin> {

    val skills: Map<String, MapSkillDef>?

    val staticPotency: Int?

    val dynamicPotency: Double?

    val color: String?

    val target: KeyValueDataManager<Item, PotionMixin>

    val category: String

    override fun process(name: String, parent: PotionMixin?, manager: PluginManager) {
        // Names that match no registered item are dropped and nothing is written.
        val item = ForgeRegistries.ITEMS.getOrNull(ResourceLocation(name)) ?: return
        // Unset values fall back to the parent's, then to defaults
        val req = skills?.resolve() ?: parent?.requirements ?: SkillRequirements()
        val staticPotency = staticPotency ?: parent?.staticPotency ?: 0
        val dynamicPotency = dynamicPotency ?: parent?.dynamicPotency ?: 0.0
        // Defaults are an empty SkillRequirements, 0, 0.0 and colour 0. The category always comes
        // from this definition and is never inherited.
        val color = color?.getRgb() ?: parent?.color ?: 0
        (target).set(item, PotionMixin(item, req, staticPotency, dynamicPotency, color, category))
    }

}
