package com.teltavel.rsmc.item.model.armor

/**
 * The worn models of one barrows set, drawn from textures/models/armor/barrows_<name>.png.
 */
class BarrowsArmorModels(val name: String) {
    /**
     * The name goes into a resource path, so it must be lower case and path-safe.
     */
    val texture get() = "rsmc:textures/models/armor/barrows_$name.png"
}
