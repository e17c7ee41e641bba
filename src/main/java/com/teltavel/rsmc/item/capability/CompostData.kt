package com.teltavel.rsmc.item.capability

/**
 * The compost held by an item.
 */
class CompostData
