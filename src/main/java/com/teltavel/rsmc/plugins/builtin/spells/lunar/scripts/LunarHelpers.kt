package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.block.tileentity.BlockEntityFarming
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.world.effect.MobEffects
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/**
 * Planted crops whose block lies within radius of the player.
 */
internal fun Player.farmingNear(radius: Double): List<BlockEntityFarming> =
    f_19853_.getBlockEntities().filterIsInstance<BlockEntityFarming>().filter {
        val pos = it.m_58899_()
        // Distance is measured to the block centre and compared squared, so radius 2 reaches
        // blocks whose centre lies within 2.
        distanceToSqr(pos.x + 0.5, pos.y + 0.5, pos.z + 0.5) <= radius * radius
    }

/**
 * Removes poison from a sneaking player; there is no venom to weaken.
 */
internal fun LivingEntity.curePoison(): Boolean = this is Player && isShiftKeyDown && removeEffect(MobEffects.POISON)

/**
 * Turns up to max items matching from into what make gives for that many, in the inventory.
 */
internal fun Player.convert(max: Int, from: (ItemStack) -> Boolean, make: (Int) -> ItemStack): Boolean {
    val inventory = PlayerInventoryManager(this, allowClientSide = false)
    // Zero when max is 0 or nothing matches.
    val count = minOf(max, inventory.getCount(from))
    // Returns before touching the inventory, so false means nothing changed.
    if (count <= 0) return false
    // Items are consumed before the result is added, so the emptied slots are free for it.
    inventory.consumeItem(count, from)
    inventory.addItem(make(count))
    return true
}

/**
 * Replaces the main-hand stack with what make gives for it; false when make gives null.
 */
internal fun Player.convertHeld(make: (ItemStack) -> ItemStack?): Boolean {
    val held = m_21205_()
    // make is never called for an empty hand.
    if (held.isEmpty) return false
    val result = make(held) ?: return false
    // The whole held stack is replaced, so make must return everything the hand should keep.
    m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, result)
    return true
}
