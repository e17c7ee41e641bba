package com.teltavel.rsmc.droptable

/**
 * What a drop table is being rolled for.
 */
enum class DropSource {
    /**
     * The default when a context is created without a source.
     */
    MOB,
    BLOCK,
}
