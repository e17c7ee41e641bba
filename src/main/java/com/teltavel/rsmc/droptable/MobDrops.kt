package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.CleanDropsEvent
import com.teltavel.rsmc.event.post
import com.teltavel.rsmc.mobvariant.MobVariants
import net.minecraft.Util
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.item.ItemEntity
import net.minecraftforge.event.entity.living.LivingDropsEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * Rolls a dying mob's variant drops and adds them to what it drops. The killer (else the mob, when
 * the config lets mobs drop outside combat) receives them: its held items may clean them first,
 * and it is told of announced drops.
 */
object MobDrops {
    @SubscribeEvent
    fun onLivingDrops(event: LivingDropsEvent) {
        val entity = event.entityLiving
        // Only the server rolls, so the variant drops are added once.
        if (entity.level.isClientSide) return
        val variant = MobVariants.getVariant(entity) ?: return
        // With the config on, a death with no living attacker (a fall, fire) drops nothing from
        // the variant table.
        if (RSMCConfig.mobsOnlyDropItemsFromCombat.get() && event.source.entity !is LivingEntity) return
        // Without a living attacker the mob itself receives the drops, so its own held items clean
        // them and it gets the announcements.
        val target = event.source.entity as? LivingEntity ?: entity
        val result = DropTables.roll(DropTableContext.create(target, entity, entity.random), variant.drops)

        val items = result.items.toMutableList()
        // Cleaning runs before the stacks become entities, so a removed stack is never spawned.
        CleanDropsEvent(target, items).post()
        items.forEach { event.drops.add(ItemEntity(entity.level, entity.x, entity.y, entity.z, it)) }
        result.announcements.forEach { (_, line) -> target.m_6352_(line, Util.f_137441_) }
        target.rsmc.slayer.onKill(entity)
    }
}
