package com.teltavel.rsmc.plugins.json.common

/**
 * A colour ("#RRGGBB") with its relative weight.
 */
class WeightedColorDef(val weight: Float, val color: String)
