package com.teltavel.rsmc.mobvariant

import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraftforge.registries.ForgeRegistries

/**
 * How the entities of [types] fight and what they drop: each picker in [drops] is rolled when one
 * of them dies.
 */
class MobVariant(
    val name: String,
    val types: List<EntityType<*>>,
    val levels: Map<SkillBase, Int> = mapOf(),
    val bonuses: Map<EquipmentStat, Int> = mapOf(),
    val equipment: List<Equipment> = listOf(),
    val combatType: CombatType? = null,
    val drops: List<DropPicker> = listOf(),
    val scripts: Map<String, MobVariantScript> = mapOf(),
) : PluginObject {
    /**
     * [slot] is an EquipmentSlot or an RSMCEquipmentSlot; the stack is given with [chance].
     */
    class Equipment(val stack: ItemStack, val slot: Any, val chance: Float)

    /**
     * Every script of the variant draws, in the map's order.
     */
    fun onRenderHud(player: Player, level: ClientLevel, poses: PoseStack, partialTicks: Float, width: Int, height: Int) =
        scripts.values.forEach { it.onRenderHud(player, level, poses, partialTicks, width, height) }

    /**
     * The JSON form keeps only the types, levels and drops. Bonuses, equipment, combat type and
     * scripts are not written, so a variant read back from its Def has none of them.
     */
    override fun toDef() = Def(
        types.map { it.registryName.toString() },
        levels.mapKeys { it.key.name },
        drops.map { it.toDef() },
    )

    /**
     * The JSON form: entity ids, skill levels by skill name and drop pickers.
     */
    class Def(
        val types: List<String> = listOf(),
        val levels: Map<String, Int> = mapOf(),
        val drops: List<DropPicker.Def> = listOf(),
    ) : PluginDef<MobVariant> {
        // Entity ids and skill names that resolve to null, and drop pickers that give null, are
        // left out without notice.
        override fun process(name: String, parent: MobVariant?, manager: PluginManager) {
            // A variant stored under an existing name replaces it.
            MobVariants[name] = MobVariant(
                name,
                types.mapNotNull { ForgeRegistries.ENTITIES.getValue(ResourceLocation(it)) },
                levels.mapNotNull { (skill, level) -> Skills[skill]?.let { it to level } }.toMap(),
                drops = drops.mapNotNull { it.getDropPicker(manager) },
            )
        }
    }
}
