package com.teltavel.rsmc.library.kit

/**
 * The materials of one system in declaration order; name feeds "material.rsmc.<name>.<material>".
 */
open class KitSystem<T>(val name: String) : Iterable<T> {
    /**
     * The order of add calls is the iteration order.
     */
    private val kits = mutableListOf<T>()

    /**
     * This returns the kit with its own type, so a subclass can keep it in a typed property.
     */
    protected fun <K : T> add(kit: K): K = kit.also(kits::add)

    override fun iterator() = kits.iterator()
}
