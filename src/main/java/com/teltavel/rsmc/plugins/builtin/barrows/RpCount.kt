package com.teltavel.rsmc.plugins.builtin.barrows

/**
 * A count of reward potential, the unit a barrows reward's range is given in.
 */
typealias RpCount = Int
