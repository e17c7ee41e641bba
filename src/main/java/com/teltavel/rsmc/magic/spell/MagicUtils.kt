package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.data.hasCooldown
import com.teltavel.rsmc.data.setCooldownAndSend
import com.teltavel.rsmc.skill.applyAll
import com.teltavel.rsmc.skill.checkAndNotify
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.Util
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.sounds.SoundSource
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player

object MagicUtils {
    /**
     * Casts the tablet's spell without runes; true when it took effect, so the tablet is used up.
     */
    fun useSpellTablet(player: Player, spell: MagicSpell?): Boolean = spell != null && cast(player, spell, useRunes = false)

    /**
     * Casts on the server when the caster meets the requirements, is off cooldown and has the
     * runes; the requirements are checked on both sides, so the client is told of a failed one.
     * Runes, experience, exhaustion and the cooldown are only spent when a script took effect.
     */
    fun cast(player: Player, spell: MagicSpell, useRunes: Boolean = true): Boolean {
        // This check runs before the side check so that a client-side call can still report an
        // unmet requirement.
        if (!spell.requirements.checkAndNotify(player)) return false
        if (player.f_19853_.f_46443_) return false
        // The cooldown is checked before runes are counted, so a spell on cooldown sends no rune
        // message.
        if (player.hasCooldown("lastAttack", spell.cooldown)) return false
        // Client-side calls have already returned above, so the server-only inventory is the only
        // one read here.
        val inventory = PlayerInventoryManager(player, allowClientSide = false)
        // Each rune stack in the spell's list must be present in full. Nothing is taken yet.
        if (useRunes && spell.runes.any { inventory.getCount(it) < it.m_41613_() }) {
            player.m_6352_(TranslatableComponent("info.spell.runes", spell.displayName), Util.f_137441_)
            return false
        }

        val projectile = spell.projectile
        val worked = if (projectile == null) {
            // map runs every script before any is asked, so all of them fire even after one has
            // taken effect. any alone would stop at the first true.
            spell.scripts.map { it.onCast(player) }.any { it }
        } else {
            // With no player in range the cast fails before anything is spent.
            val target = findTarget(player, projectile) ?: return false
            spell.scripts.map { it.onHit(player, target) }.any { it }
        }
        // Nothing has been spent up to here, so a spell that did nothing costs nothing.
        if (!worked) return false

        // The runes checked above are only taken once the spell has worked.
        if (useRunes) spell.runes.forEach { inventory.consumeItem(it, it.m_41613_()) }
        spell.requirements.applyAll(player)
        player.causeFoodExhaustion(spell.exhaustion.toFloat())
        // This is the key checked before casting, so the next cast waits spell.cooldown from this
        // stamp.
        player.setCooldownAndSend("lastAttack", player.f_19853_.m_46467_())
        spell.sound?.let {
            // nextFloat is in [0, 1), so pitch lies in [minPitch, maxPitch). For example, 0.8 to
            // 1.2 with a roll of 0.5 gives 1.0.
            val pitch = it.minPitch + player.random.nextFloat() * (it.maxPitch - it.minPitch)
            // A null player makes the level send the sound to every nearby client, the caster's
            // included.
            player.f_19853_.playSound(null, player.x, player.y, player.z, it.sound, SoundSource.PLAYERS, it.volume, pitch)
        }
        return true
    }

    /**
     * The projectile flies to the nearest other player within its range.
     */
    private fun findTarget(caster: Player, projectile: SpellProjectileData): LivingEntity? {
        // A projectile that cannot hit players never finds a target, so such a spell always fails.
        if (!projectile.hitsPlayers) return null
        // The range is squared so it compares with distanceToSqr without a square root. Range 20
        // gives 400.
        val range = projectile.range * projectile.range
        return caster.f_19853_.players()
            .filter { it !== caster && caster.distanceToSqr(it) <= range }
            .minByOrNull { caster.distanceToSqr(it) }
    }

    /**
     * Living entities of the caster's kind (players) within radius of it, the caster included.
     */
    fun playersNear(caster: Player, radius: Double): List<Player> =
        caster.f_19853_.players().filter { caster.distanceToSqr(it) <= radius * radius }
}
