package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.builtin
import net.minecraft.world.entity.EntityType

/**
 * The two table keys of one mob: [primary] (always dropped, e.g. bones) and [secondary]
 * (weighted loot).
 */
class BasicDrops(val name: String) {
    /**
     * Keys are built from name, e.g. abyssalGuardian gives mob.abyssalGuardian.primary.
     */
    val primary = "mob.$name.primary"
    val secondary = "mob.$name.secondary"

    /**
     * Runs block with this as receiver, so invoke and variant can be called without a prefix.
     */
    operator fun invoke(block: BasicDrops.() -> Unit) = block()

    /**
     * Registers a builtin table under [key], built again at each load of the drop tables.
     */
    fun invoke(key: String, block: DropTables.Builder.() -> Unit) = DropTables.builtin { _ -> set(key, dropTable(block)) }

    /**
     * Registers a variant named after the mob that drops its primary table, and its secondary one
     * where it has one, for mobs with no other variant setup.
     */
    fun variant(vararg types: EntityType<*>) = MobVariants.builtin { _ ->
        this@BasicDrops.name(types.toList()) {
            drop(primary, 1.0)
            // DropTables is read when MobVariants loads, so the secondary drop is added only if
            // that table is present then.
            if (DropTables[secondary] != null) drop(secondary, 1.0)
        }
    }
}
