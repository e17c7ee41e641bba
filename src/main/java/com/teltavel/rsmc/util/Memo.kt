package com.teltavel.rsmc.util

/**
 * A mutable box, so event listeners can change a value the poster reads back.
 */
class Memo<T>(var value: T)
