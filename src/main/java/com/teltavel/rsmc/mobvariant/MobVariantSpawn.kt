package com.teltavel.rsmc.mobvariant

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.rsmc
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.EntityJoinWorldEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * Gives a mob that joins a level one of the variants of its type, picked at random: the variant,
 * its skill levels and each piece of its equipment with that piece's chance.
 */
object MobVariantSpawn {
    @SubscribeEvent
    fun onJoin(event: EntityJoinWorldEvent) {
        // Only living entities can hold a variant, levels and equipment.
        val entity = event.entity as? LivingEntity ?: return
        // Variants are assigned on the server only.
        if (event.world.isClientSide) return
        // A mob whose type no variant lists is left untouched. The return leaves onJoin itself.
        val variants = MobVariants.filter { entity.type in it.types }.ifEmpty { return }
        // Each matching variant is equally likely; with three, each is picked one time in three.
        val variant = variants[entity.random.nextInt(variants.size)]
        val rsmc = entity.rsmc
        rsmc.variant = variant
        // Skills the variant does not list keep their current level.
        variant.levels.forEach { (skill, level) -> rsmc.skills[skill].currentLevel = level }
        for (piece in variant.equipment) {
            // nextFloat is in [0, 1). A chance of 0.25 gives the piece one time in four, 1 always
            // and 0 never.
            if (entity.random.nextFloat() >= piece.chance) continue
            // Each mob gets its own copy of the stack. A slot of any other type gives nothing.
            when (val slot = piece.slot) {
                is EquipmentSlot -> entity.m_8061_(slot, piece.stack.copy())
                is RSMCEquipmentSlot -> rsmc.equipment.inventory[slot] = piece.stack.copy()
            }
        }
    }
}
