/*
 * Keeps the mob variants by name and gives built-in plugins a small language to declare them in
 * code. A name string is invoked with its entity types and a block that fills a Builder. The
 * Builder's getVariant then turns what was collected into a MobVariant, which is stored under that
 * name. getVariant(entity) resolves a living entity to the variant it was given at spawn, falling
 * back to the first variant listing its type when it has none.
 */
package com.teltavel.rsmc.mobvariant

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.picker.NamedTable
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.StringValueDataManager
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

/**
 * The mob variants by name, usually the entity id's path.
 */
object MobVariants : StringValueDataManager<MobVariant>("mob_variants", MobVariant.Def::class) {
    /**
     * Usage: "zombie"(listOf(type)) { level(skill, 5); drop("table", 0.5) } builds a variant named
     * zombie with those parts and passes it to set under "zombie".
     */
    operator fun String.invoke(types: List<EntityType<*>>, block: Builder.() -> Unit) =
        set(this, Builder().apply(block).getVariant(this, types))

    /**
     * Variants built in may add a table only where it exists.
     */
    override fun getDependencies(list: List<DataManager<*>>): List<DataManager<*>> = listOf(DropTables)

    /**
     * The entity's own variant, else the first variant listing its type.
     */
    fun getVariant(entity: LivingEntity): MobVariant? = entity.rsmc.variant ?: firstOrNull { entity.type in it.types }

    /**
     * Collects a variant's parts in mutable maps and lists. getVariant hands these same
     * collections to MobVariant, not copies.
     */
    class Builder {
        private val levels = mutableMapOf<SkillBase, Int>()
        private val bonuses = mutableMapOf<EquipmentStat, Int>()
        private val equipment = mutableListOf<MobVariant.Equipment>()
        private var combatType: CombatType? = null
        private val drops = mutableListOf<DropPicker>()
        private val scripts = mutableMapOf<String, MobVariantScript>()

        /**
         * A skill set twice keeps its last level, since the map holds one entry per skill.
         */
        fun level(skill: SkillBase, level: Int) {
            levels[skill] = level
        }

        fun bonus(stat: EquipmentStat, value: Int) {
            bonuses[stat] = value
        }

        /**
         * There are two overloads, so a slot is only ever an EquipmentSlot or an
         * RSMCEquipmentSlot, the two kinds MobVariantSpawn places. chance is compared with a
         * random float in [0, 1): 0.25 equips the piece on about one spawn in four, and 1 always
         * equips it.
         */
        fun equipment(stack: ItemStack, slot: EquipmentSlot, chance: Float) {
            equipment += MobVariant.Equipment(stack, slot, chance)
        }

        fun equipment(stack: ItemStack, slot: RSMCEquipmentSlot, chance: Float) {
            equipment += MobVariant.Equipment(stack, slot, chance)
        }

        fun uses(type: CombatType) {
            combatType = type
        }

        /**
         * Rolls the named table once with the given chance when the mob dies.
         */
        fun drop(table: String, chance: Double) {
            drops += DropPicker(NamedTable(table), chance, 1, 1)
        }

        /**
         * Lets a builder block write "name" += script. A name used twice keeps the last script.
         */
        operator fun String.plusAssign(script: MobVariantScript) {
            scripts[this] = script
        }

        fun getVariant(name: String, types: List<EntityType<*>>) =
            MobVariant(name, types, levels, bonuses, equipment, combatType, drops, scripts)
    }
}
