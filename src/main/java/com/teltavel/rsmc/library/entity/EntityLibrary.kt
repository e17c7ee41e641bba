/*
 * Declares the mod's entity types on one deferred register under "rsmc". Each Entry registers a
 * monster-category type with a 0.6 by 1.95 hitbox.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.mob.EntityMonster
import com.teltavel.rsmc.entity.mob.barrows.EntityKaril
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.MobCategory
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

/**
 * The mod's entity types, registered under the "rsmc" namespace when the registry event fires.
 */
object EntityLibrary {
    val entities: DeferredRegister<EntityType<*>> = DeferredRegister.create(ForgeRegistries.ENTITIES, "rsmc")

    class Entry<T : Entity>(name: String, factory: EntityType.EntityFactory<T>) {
        // The builder runs only when the registry fills. Every entry shares the same category and
        // size, so a mob that needs another size needs its own registration.
        val entityType: RegistryObject<EntityType<T>> =
            entities.register(name) { EntityType.Builder.of(factory, MobCategory.MONSTER).sized(0.6f, 1.95f).build(name) }
    }

    /**
     * These four names share the EntityMonster factory, but each gets a separate type under its
     * own id.
     */
    val gargoyle = Entry("gargoyle", ::EntityMonster)
    val abyssalGuardian = Entry("abyssal_guardian", ::EntityMonster)
    val abyssalLeech = Entry("abyssal_leech", ::EntityMonster)
    val abyssalWalker = Entry("abyssal_walker", ::EntityMonster)
    val karil = Entry("karil", ::EntityKaril)
}
