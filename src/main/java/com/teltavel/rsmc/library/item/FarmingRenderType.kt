package com.teltavel.rsmc.library.item

import net.minecraft.client.renderer.RenderType

/**
 * The cutout render layer of farming plants.
 */
object FarmingRenderType : () -> RenderType {
    /**
     * Cutout shows each pixel fully or not at all, with no blending.
     */
    override fun invoke(): RenderType = RenderType.cutout()
}
