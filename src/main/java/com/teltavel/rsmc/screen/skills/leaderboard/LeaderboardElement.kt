package com.teltavel.rsmc.screen.skills.leaderboard

import net.minecraft.network.chat.Component

/**
 * One player's row of a skill leaderboard.
 */
class LeaderboardElement(val name: Component, val level: Int, val experience: Double)
