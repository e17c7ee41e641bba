package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemDecoratableMeleeWeapon
import com.teltavel.rsmc.library.blockColors
import com.teltavel.rsmc.library.renderTypes
import net.minecraft.client.color.block.BlockColor
import net.minecraft.client.color.item.ItemColor
import net.minecraft.client.renderer.ItemBlockRenderTypes
import net.minecraftforge.client.event.ColorHandlerEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import net.minecraftforge.registries.ForgeRegistries

/**
 * Hands the client what the library collected: each tinted block's colour for the block and its
 * item, the material colour of armour and trimmable weapons, and the render layers.
 */
object ClientColorHandler {
    @SubscribeEvent
    fun blockColors(event: ColorHandlerEvent.Block) {
        for ((block, handler) in blockColors)
            // The same handler colours the placed block and, below, its item, so the two match.
            event.blockColors.register(BlockColor { state, world, pos, layer -> handler.getColor(state, world, pos, layer) }, block)
    }

    @SubscribeEvent
    fun itemColors(event: ColorHandlerEvent.Item) {
        for ((block, handler) in blockColors)
            event.itemColors.register(ItemColor { stack, layer -> handler.getColor(stack, layer) }, block)
        // Every registered item is checked: armour is tried before a weapon, and items of neither
        // type are skipped.
        for (item in ForgeRegistries.ITEMS.values) {
            val color = (item as? ItemArmor)?.color ?: (item as? ItemDecoratableMeleeWeapon)?.color ?: continue
            // Only the base layer takes the material colour.
            event.itemColors.register(ItemColor { _, layer -> if (layer == 0) color else 0xFFFFFF }, item)
        }
    }

    @SubscribeEvent
    fun renderLayers(event: FMLClientSetupEvent) {
        for ((block, type) in renderTypes)
            // Each entry holds a function, called only here during client setup.
            ItemBlockRenderTypes.setRenderLayer(block, type())
    }
}
