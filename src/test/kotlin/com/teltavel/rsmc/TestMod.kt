package com.teltavel.rsmc

import java.io.File
import net.minecraft.client.Minecraft
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.Example

/**
 * The mod booted once, as the start command boots it, for every test.
 */
object TestMod {
    init {
        // Each run starts without the config and player data an earlier run left.
        File("config").deleteRecursively()
        File("rsmc").deleteRecursively()
        Example.boot()
    }

    private var joined = 0

    /** A new player on the server, with its copy on the client. */
    fun join(): ServerPlayer = Example.join("Tester${joined++}")

    fun clientCopy(player: ServerPlayer) = Minecraft.m_91087_().f_91073_!!.m_6815_(player.m_142049_()) as LivingEntity

    /** Runs a command line as typed by [player]. */
    fun run(player: ServerPlayer, line: String) = Example.server.commands.performCommand(player.createCommandSourceStack(), line)

    fun told(entity: LivingEntity) = entity.messages.map { it.string }
}
