/*
 * Spawns mobs in the player's level and checks the rsmc data they carry and what they drop. spawn
 * creates an entity of a type and adds it to the level. kills repeats spawn-and-hit, each time
 * collecting only the item entities that were not present before that kill. The first test covers
 * skeleton variant equipment, ammo and levels, a guardian's Strength and a cow's empty kit and
 * single drop table. The second test bounds how often zombie kills drop fewer than three items and
 * checks that herbs and seeds turn up.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.item.Item
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class MobDropsTest {
    init {
        TestMod
    }

    private val player = TestMod.join()

    /**
     * The cast to LivingEntity throws for a type that does not create a living entity. The default
     * player lets callers spawn into another player's level.
     */
    private fun spawn(type: EntityType<*>, player: ServerPlayer = this.player) =
        (type.create(player.f_19853_) as LivingEntity).also { player.f_19853_.m_7967_(it) }

    /** The items each of [times] mobs of [type] drops when [player] kills it. */
    private fun kills(type: EntityType<*>, times: Int): List<List<Item>> = (0 until times).map {
        // A snapshot of the entities taken before the kill, so items already lying in the level
        // are not credited to this kill.
        val before = player.f_19853_.allEntities.toSet()
        // Past the attacker's attack cooldown, so the hit lands.
        player.f_19853_.gameTime += 100
        spawn(type).hurt(DamageSource.playerAttack(player), 1000f)
        // Each inner list is one kill's drops. For example, bones, rotten flesh and one herb give
        // a list of size 3.
        player.f_19853_.allEntities.filter { it !in before }.filterIsInstance<ItemEntity>().map { it.item.m_41720_() }
    }

    @Test
    fun `spawned skeletons carry their variant's equipment and levels, a guardian its levels, a cow none`() {
        // Both entity types must resolve to the same "skeleton" variant with Ranged 17, an iron
        // crossbow, a polar buckler and iron bolts as ammo.
        for (type in listOf(EntityType.f_20524_, EntityType.f_20481_)) {
            val skeleton = spawn(type)
            assertEquals("skeleton", skeleton.rsmc.variant?.name)
            assertEquals(17, skeleton.rsmc.skills[Skills.RANGED].currentLevel)
            assertEquals(ItemLibrary.Metal.iron.crossbow.strung, skeleton.m_6844_(EquipmentSlot.MAINHAND).m_41720_())
            assertEquals(ItemLibrary.Leather.polar.buckler, skeleton.m_6844_(EquipmentSlot.OFFHAND).m_41720_())
            assertEquals(ItemLibrary.Metal.iron.bolt, skeleton.rsmc.equipment.inventory.getAmmo().m_41720_())
        }
        val guardian = spawn(EntityLibrary.abyssalGuardian.entityType.get())
        assertEquals(90, guardian.rsmc.skills[Skills.STRENGTH].currentLevel)
        val cow = spawn(EntityType.f_20557_)
        // The cow gets rsmc skill data, but at level 0.
        assertEquals(0, cow.rsmc.skills[Skills.CONSTITUTION].currentLevel)
        assertTrue(cow.m_6844_(EquipmentSlot.MAINHAND).m_41619_())
        // The cow has no secondary table, so its variant rolls the primary alone.
        assertEquals(1, cow.rsmc.variant!!.drops.size)
    }

    @Test
    fun `zombie and creeper kills give herbs and seeds, landing on nothing only on undefined tables`() {
        val herbs = ItemLibrary.Herb.map { it.harvest }
        val zombies = kills(EntityType.f_20501_, 400)
        // Bones and rotten flesh, then one secondary roll; only mob.undead (1 in 256) names nothing.
        assertTrue(zombies.count { it.size < 3 } <= 8, "${zombies.count { it.size < 3 }} empty rolls")
        // More than 40 of 400 kills, over one in ten, must include a herb.
        assertTrue(zombies.count { it.any(herbs::contains) } > 40)
        val creepers = kills(EntityType.f_20558_, 300)
        // Unlike zombies, every creeper kill must give exactly three items.
        assertTrue(creepers.all { it.size == 3 })
        assertTrue(creepers.any { it.any(herbs::contains) })
        assertTrue(creepers.any { it.any(ItemLibrary.Crop.map { crop -> crop.seed }::contains) })
    }
}
