package com.teltavel.rsmc.item.capability

/**
 * What the points put into compost improve in the crop it is used on.
 */
enum class CompostAttribute {
    GROWTH, YIELD, DISEASE_RESISTANCE
}
