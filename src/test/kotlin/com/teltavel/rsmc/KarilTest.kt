/*
 * Checks that Karil's kit comes from the spawn step. karil is passed through m_6518_ with a
 * natural spawn type and must then have the bolt rack as ammo, Karil's weapon in hand and Karil's
 * body in the chest slot. other is made from the same entity type but never passed through that
 * call, and its ammo must be empty.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.entity.mob.barrows.EntityKaril
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.DifficultyInstance
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.MobSpawnType
import net.minecraftforge.Example
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class KarilTest {
    /**
     * Referencing the TestMod object forces its initialisation before any test body runs; every
     * test class here starts the same way.
     */
    init {
        TestMod
    }

    @Test
    fun `Karil spawns in his kit with bolts`() {
        val level = Example.server.overworld()
        val karil = EntityLibrary.karil.entityType.get().create(level) as EntityKaril
        // Built the same way as karil but never set up, so its empty ammo shows that creation
        // alone equips nothing.
        val other = EntityLibrary.karil.entityType.get().create(level) as EntityKaril
        karil.m_6518_(level, DifficultyInstance(level.m_46791_()), MobSpawnType.NATURAL, null, null)
        assertEquals(ItemLibrary.boltRack.get(), karil.rsmc.equipment.inventory.getAmmo().m_41720_())
        assertEquals(ItemLibrary.Barrows.karil.weapon, karil.m_21205_().m_41720_())
        assertEquals(ItemLibrary.Barrows.karil.body, karil.m_6844_(EquipmentSlot.CHEST).m_41720_())
        assertTrue(other.rsmc.equipment.inventory.getAmmo().m_41619_())
    }
}
