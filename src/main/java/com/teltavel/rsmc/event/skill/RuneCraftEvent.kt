package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import com.teltavel.rsmc.library.kit.RuneItemKit
import net.minecraft.world.entity.player.Player

/**
 * Posted after essence is bound; listeners may change how many runes the player gets.
 */
class RuneCraftEvent(val player: Player, val runeKit: RuneItemKit, val essenceUsed: Int, var amountCrafted: Int) :
    RSMCEntityEvent(player)
