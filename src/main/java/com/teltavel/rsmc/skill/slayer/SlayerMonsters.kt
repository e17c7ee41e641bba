/*
 * Registers slayer monsters by id in a linked map, so all lists them in the order their ids were
 * first set.
 */
package com.teltavel.rsmc.skill.slayer

/**
 * Every slayer monster by id.
 */
object SlayerMonsters {
    private val monsters = linkedMapOf<String, SlayerMonster>()

    val all: Collection<SlayerMonster> get() = monsters.values

    operator fun get(id: String) = monsters[id]

    /**
     * Setting an existing id replaces its monster but keeps its place in that order.
     */
    operator fun set(id: String, monster: SlayerMonster) {
        monsters[id] = monster
    }
}
