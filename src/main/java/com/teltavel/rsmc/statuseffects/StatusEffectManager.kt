package com.teltavel.rsmc.statuseffects

/**
 * The status effects on one entity.
 */
class StatusEffectManager
