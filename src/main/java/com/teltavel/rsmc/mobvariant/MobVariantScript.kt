/*
 * Defines the hook a mob variant's scripts receive. A script overrides only what it needs, because
 * the HUD hook does nothing by default.
 */
package com.teltavel.rsmc.mobvariant

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.world.entity.player.Player

/**
 * A named behaviour attached to a [MobVariant].
 */
interface MobVariantScript : BaseScript {
    fun onRenderHud(player: Player, level: ClientLevel, poses: PoseStack, partialTicks: Float, width: Int, height: Int) {}
}
