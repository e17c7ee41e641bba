package com.teltavel.rsmc.item.model.armor.godwars

/**
 * The worn models of one God Wars set, drawn from textures/models/armor/godwars_<name>.png.
 */
class GodWarsArmorModels(val name: String) {
    /**
     * The name goes into a resource path, so it must be lower case and path-safe.
     */
    val texture get() = "rsmc:textures/models/armor/godwars_$name.png"
}
