package com.teltavel.rsmc.library.item

/**
 * The cutout render layer of farming plants.
 */
object FarmingRenderType
