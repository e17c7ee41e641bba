/*
 * Tests drop tables. kill spawns a mob, kills it with a single hit and returns only the item
 * entities that appeared. roll rolls a named table directly with a seeded Random, so a given seed
 * always gives the same result. The tests cover vanilla and mod mobs, the god wars tables and the
 * table names they reference, announcements of unique drops, and the Barrows reward definition.
 */
package com.teltavel.rsmc

import com.google.gson.Gson
import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.picker.NamedTable
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.builtin.barrows.DynamicBarrowsDrop
import java.util.Random
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DropsTest {
    init {
        TestMod
    }

    /** What the mob of [type] drops when [player] kills it, or when it dies outside combat. */
    private fun kill(player: ServerPlayer, type: EntityType<*>, source: DamageSource = DamageSource.playerAttack(player)): List<ItemStack> {
        val level = player.f_19853_
        // The entity snapshot before spawning keeps earlier tests' items out of the result.
        val before = level.allEntities.toSet()
        val mob = type.create(level) as LivingEntity
        level.m_7967_(mob)
        // Past the attacker's attack cooldown, so the hit lands.
        level.gameTime += 100
        // 1000 damage kills the mob outright, so its drops appear at once.
        mob.hurt(source, 1000f)
        return level.allEntities.filter { it !in before }.filterIsInstance<ItemEntity>().map { it.item }
    }

    /** One player rolls every table of a test, so many rolls don't join many players. */
    private val roller by lazy { TestMod.join() }

    /**
     * A single DropPicker over NamedTable(table), with a fresh Random(seed) per call.
     */
    private fun roll(table: String, seed: Long, player: LivingEntity = roller) =
        DropTables.roll(DropTableContext.create(player, null, Random(seed)), listOf(DropPicker(NamedTable(table), 1.0, 1, 1)))

    @Test
    fun `a cow killed by a player drops its bones, hide and beef, and nothing outside combat`() {
        val drops = kill(TestMod.join(), EntityType.f_20557_)
        assertEquals(
            setOf(ItemLibrary.smallBones.get(), ItemLibrary.Leather.common.hide, Items.BEEF),
            drops.map { it.m_41720_() }.toSet(),
        )
        // Three stacks in total means one of each item, with no duplicates.
        assertEquals(3, drops.size)
        // A generic damage source counts as dying outside combat, so nothing drops.
        assertEquals(emptyList<ItemStack>(), kill(TestMod.join(), EntityType.f_20557_, DamageSource.GENERIC))
    }

    @Test
    fun `a gargoyle drops from its slayer tables`() {
        val player = TestMod.join()
        // Twenty kills by one player must give at least 10 stacks.
        val drops = (0 until 20).flatMap { kill(player, EntityLibrary.gargoyle.entityType.get()) }
        assertTrue(drops.size >= 10)
        // Each main-table entry is a stack of runes, coins, armour, ore spirits, bars or notes.
        assertTrue(drops.any { it.m_41720_() == ItemLibrary.coin })
    }

    @Test
    fun `god wars tables drop something and name only registered tables`() {
        val gods = listOf("armadyl", "bandos", "saradomin", "zamorak")
        val names = gods.flatMap { listOf("gw.boss.$it", "gw.bodyguard.$it") }
        for (name in names) {
            // Each table must drop something for at least one of seeds 0 to 29.
            assertTrue((0L until 30).any { roll(name, it).items.isNotEmpty() }, name)
        }
        // Collects the table named by a definition, plus those named anywhere in its nested item
        // definitions.
        fun refs(def: Drop.Def): List<String> = listOfNotNull(def.table) + (def.items ?: listOf()).flatMap(::refs)
        // Every entry of each registered gw.* table is turned back into a definition with its
        // weight, to gather the names it points to.
        val referenced = DropTables.entries.filterKeys { it.startsWith("gw.") }.values.flatMap { it.dropList.flatMap { w -> refs(w.value.toDef(w.weight, null)) } }
        assertTrue(referenced.isNotEmpty())
        // Of the shared mob.* tables, summoning, talisman, rare and undead are left to plugin JSON.
        assertEquals(listOf<String>(), referenced.filter { DropTables[it] == null && !it.startsWith("mob.") })
    }

    @Test
    fun `a unique drop is announced to who receives it, and a missing table drops nothing`() {
        // Of 2000 seeded rolls, only those that gave a godsword shard are kept.
        val shards = (0L until 2000).map { roll("gw.shard.boss", it) }.filter { r -> r.items.any { it.m_41720_() == ItemLibrary.godswordShard.get() } }
        assertTrue(shards.isNotEmpty())
        assertTrue(shards.all { it.announcements.isNotEmpty() })
        // An unknown table name gives an empty result.
        assertTrue(roll("no.such.table", 1).items.isEmpty())
    }

    @Test
    fun `a barrows reward comes from its table, else notes, else the item`() {
        val ctx = DropTableContext.create(TestMod.join(), null, Random(3))
        // get() turns the parsed JSON into a drop definition, or null when the JSON names nothing
        // to drop.
        fun def(json: String) = Gson().fromJson(json, DynamicBarrowsDrop.Def::class.java).get()
        val noted = def("""{"min": 1, "max": 2, "note": {"item": "minecraft:bone"}, "item": {"item": "minecraft:stick"}}""")!!
        // Given a note, the drop is a banknote of 4, the count passed to getDrop, even though an
        // item is also named.
        val stack = noted.getDrop(4 to 4).getResult(ctx).items.single()
        assertTrue(stack.m_41720_() is ItemBanknote)
        assertEquals(4, stack.m_41613_())
        val item = def("""{"min": 1, "max": 2, "item": {"item": "minecraft:stick"}}""")!!
        // With only an item, the item itself drops, 5 of it.
        assertEquals(5, item.getDrop(5 to 5).getResult(ctx).items.single().m_41613_())
        val table = def("""{"min": 1, "max": 2, "table": "log.oak", "item": {"item": "minecraft:stick"}}""")!!
        // A table takes precedence over the item, so the oak table gives oak logs.
        assertTrue(table.getDrop(9 to 9).getResult(ctx).items.any { it.m_41720_() == ItemLibrary.Wood.oak.log.m_5456_() })
        // With no table, note or item, there is no definition.
        assertNull(def("""{"min": 1, "max": 2}"""))
    }
}
