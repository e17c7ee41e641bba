/*
 * Specializes the key-value data manager for block keys: the final overrides turn a key string
 * into a block with getBlock and turn a block back into its registry name, so subclasses handle
 * only values.
 */
package com.teltavel.rsmc.plugins.api.data

import com.teltavel.rsmc.plugins.getBlock
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import net.minecraft.world.level.block.Block
import kotlin.reflect.KClass

abstract class BlockValueDataManager<V : PluginObject>(
    name: String,
    defType: KClass<out PluginDef<V>>
) : KeyValueDataManager<Block, V>(name, defType) {
    final override fun getKeyFromString(key: String) = key.getBlock()
    final override fun getKeyAsString(key: Block) = key.registryName.toString()
}
