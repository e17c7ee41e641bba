package com.teltavel.rsmc.data

/**
 * Equipment slots the mod adds to the vanilla ones.
 */
enum class RSMCEquipmentSlot {
    /**
     * Each value gets its own stack in EquipmentManager.Inventory automatically.
     */
    AMMO
}
