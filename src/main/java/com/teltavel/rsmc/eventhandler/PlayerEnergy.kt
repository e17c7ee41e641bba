package com.teltavel.rsmc.eventhandler

import net.minecraft.world.entity.LivingEntity

/*
 * Run energy (stamina) and special attack energy, kept in the entity's persistent data and full
 * until something stores a lower value. Special energy is counted in tenths.
 */

private const val KEY_STAMINA = "stamina"
private const val KEY_SPECIAL = "specialAmount"

fun LivingEntity.getMaxStamina(): Int = 100

/**
 * A missing key reads as full, so a new entity starts at 100, while a stored 0 stays 0.
 */
fun LivingEntity.getStamina(): Int = persistentData.let { if (it.contains(KEY_STAMINA)) it.getInt(KEY_STAMINA) else getMaxStamina() }

fun LivingEntity.getMaxSpecialAmount(): Int = 100

fun LivingEntity.getSpecialAmount(): Int = persistentData.let { if (it.contains(KEY_SPECIAL)) it.getInt(KEY_SPECIAL) else getMaxSpecialAmount() }

/**
 * Clamped: setStamina(150) stores 100 and setStamina(-5) stores 0.
 */
fun LivingEntity.setStamina(value: Int) = persistentData.putInt(KEY_STAMINA, value.coerceIn(0, getMaxStamina()))
