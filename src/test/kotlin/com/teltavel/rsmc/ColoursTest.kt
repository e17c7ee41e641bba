/*
 * Checks the client's colour handlers. A sapphire storage block gives the same tint as a block and
 * as an item. A polar leather chest is tinted on layer 0 only. The seaweed plant is tinted on
 * layer 0 and renders in the cutout layer.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.ItemBlockRenderTypes
import net.minecraft.client.renderer.RenderType
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ColoursTest {
    init {
        TestMod
    }

    private val blockColors = Minecraft.getInstance().blockColors
    private val itemColors = Minecraft.getInstance().itemColors

    @Test
    fun `the client's colours give the mod's tints and its plants' render layer is set`() {
        val gemBlock = ItemLibrary.Gem.sapphire.storage
        // Queried with no level or position, so the tint must not depend on where the block is.
        assertEquals(0x0F52BA, blockColors.getColor(gemBlock.m_49966_(), null, null, 0))
        assertEquals(0x0F52BA, itemColors.getColor(gemBlock.stack, 0))

        val polarBody = ItemLibrary.Leather.polar.chest.stack
        assertEquals(Colors.Leather.polar, itemColors.getColor(polarBody, 0))
        // Layer 1 returns plain white, the untinted value, so only the base layer takes the polar
        // colour.
        assertEquals(0xFFFFFF, itemColors.getColor(polarBody, 1))

        val plant = ItemLibrary.seaweed.plant
        assertEquals(0x3F7F3F, itemColors.getColor(plant.stack, 0))
        assertEquals(0xFFFFFF, itemColors.getColor(plant.stack, 1))
        assertTrue(ItemBlockRenderTypes.canRenderInLayer(plant.m_49966_(), RenderType.cutout()))
    }
}
