/*
 * Holds helpers for plugin code. They look up items and blocks by registry name without throwing,
 * turn a script's properties back into the form its definition stores, and resolve JSON skill maps
 * and weighted colours into game values. Names that do not resolve give null or are left out, so
 * the load does not fail on them.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.getRgb
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.json.common.WeightedColorDef
import com.teltavel.rsmc.scripts.toDef
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Block
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.IForgeRegistry
import kotlin.reflect.KProperty0

/**
 * getValue runs only when containsKey holds, so an unknown id gives null.
 */
fun <T> IForgeRegistry<T>.getOrNull(id: ResourceLocation): T? = if (containsKey(id)) getValue(id) else null

/**
 * The item of this registry name ("minecraft:" when no namespace is given), or null.
 */
fun String.getItem(): Item? = runCatching { ForgeRegistries.ITEMS.getOrNull(ResourceLocation(this)) }.getOrNull()

/**
 * Works like getItem. runCatching also turns an id that ResourceLocation rejects, such as one with
 * capital letters, into null.
 */
fun String.getBlock(): Block? = runCatching { ForgeRegistries.BLOCKS.getOrNull(ResourceLocation(this)) }.getOrNull()

/**
 * A script's properties by name, nulls left out, each value in the form its provider reads back.
 */
fun propMap(vararg props: KProperty0<*>): Map<String, Any> =
    props.mapNotNull { prop -> prop.get()?.let { prop.name to toProperty(it) } }.toMap()

/**
 * Recurses into collections, arrays and map values. Null elements are dropped, but null map values
 * stay null. For example, listOf(item, null) becomes a one-element list holding the item's
 * registry name. A PluginObject whose toDef gives null is kept as it is.
 */
private fun toProperty(value: Any): Any = when (value) {
    is PluginObject -> value.toDef() ?: value
    is BaseScript -> value.toDef()
    is Item -> value.registryName.toString()
    is Block -> value.registryName.toString()
    is ItemStack -> ItemStackDef(value)
    is Collection<*> -> value.filterNotNull().map(::toProperty)
    is Array<*> -> value.filterNotNull().map(::toProperty)
    is Map<*, *> -> value.mapValues { (_, v) -> v?.let(::toProperty) }
    else -> value
}

/**
 * Unknown skill names are left out.
 */
fun Map<String, MapSkillDef>.resolve(): SkillRequirements =
    SkillRequirements(mapNotNull { (skill, def) -> SkillData.Def(skill, def.level, def.exp, def.useEffective).get() })

/**
 * Each colour string goes through getRgb, and each weight passes through unchanged.
 */
fun List<WeightedColorDef>.resolve(): List<WeightedObject<Int>> = map { WeightedObject(it.weight, it.color.getRgb()) }

/**
 * Unknown skill names are left out.
 */
fun Map<String, Double>.getSkills(): List<Pair<SkillBase, Double>> = mapNotNull { (name, value) -> Skills[name]?.let { it to value } }
