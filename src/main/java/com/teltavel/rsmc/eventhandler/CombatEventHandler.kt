package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.hasCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldownAndSend
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.event.combat.RollEvent
import com.teltavel.rsmc.event.post
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.getEquipmentDetails
import com.teltavel.rsmc.skill.combat.getSpecialAttack
import com.teltavel.rsmc.skill.combat.getWeaponDetails
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingAttackEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * True once the entity's "lastAttack" is further back than its weapon's attack time (48 ticks
 * without one), as the HUD's cooldown bar shows it.
 */
fun LivingEntity.isAttackReady(): Boolean =
    !hasCooldown("lastAttack", rsmc.equipment.fightingStyle.getAttackTime(m_21205_().getWeaponDetails()?.attackTime ?: 48L))

/**
 * The stat summed over everything the entity wears and holds, plus its mob variant's bonus.
 */
private fun LivingEntity.getStat(stat: EquipmentStat): Int =
    EquipmentSlot.values().sumOf { m_6844_(it).getEquipmentDetails()?.getStat(stat) ?: 0 } + (rsmc.variant?.bonuses?.get(stat) ?: 0)

/**
 * Every hit of a living attacker on the server becomes the mod's attack: refused while the
 * attacker's cooldown runs, else handed to its weapon's set passive and active special, scaled by
 * its hit roll and landed once.
 */
object CombatEventHandler {
    @SubscribeEvent
    fun onLivingAttack(event: LivingAttackEvent) {
        val entity = event.source.entity as? LivingEntity ?: return
        val other = event.entityLiving
        // Hurt calls from land() pass through; otherwise every landed hit would be cancelled and
        // rolled again.
        if (AttackEvent.OnAttack.landing || other.level.isClientSide) return
        // The vanilla hit is cancelled even while on cooldown; damage comes only through land().
        event.isCanceled = true
        if (!entity.isAttackReady()) return
        // Stored as game time, which isAttackReady measures the weapon's attack time from.
        entity.setCooldownAndSend("lastAttack", entity.level.gameTime)

        val weapon = entity.m_21205_()
        val details = weapon.getEquipmentDetails()
        val attack = AttackEvent.OnAttack(entity, other, event.source, event.amount)
        // Passive and special edit the attack before the roll, so damage they set is scaled as
        // well.
        details?.passive?.onAttack(attack)
        if (entity.rsmc.isSpecialActive) weapon.getSpecialAttack()?.onAttack(attack)

        // The hit roll: accuracy for the weapon's combat type against the target's defence for it
        // gives the share of the damage that lands (each counts one above levels and bonuses, so
        // the untrained land some); each point of power adds 1% to the damage.
        val type = details?.combatType ?: entity.rsmc.variant?.combatType ?: CombatTypes.melee
        val roll = RollEvent.Self(entity).apply { post() }.multiplier
        val accuracy = (entity.rsmc.skills[type.skill].effectiveLevel + entity.getStat(type.accuracy) + 1) * roll
        val defence = if (attack.ignoreDefence) 0 else other.rsmc.skills[Skills.DEFENCE].effectiveLevel + other.getStat(type.defence) + 1
        // Accuracy 10 against defence 10 lets half through; power 20 makes that 0.5 * 1.2 = 0.6 of
        // the damage.
        attack.damage *= (accuracy / (accuracy + defence) * (1 + entity.getStat(type.power) / 100.0)).toFloat()
        attack.land()
    }
}
