package com.teltavel.rsmc

import java.io.File
import net.minecraft.client.Minecraft
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.level.block.Block
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import net.minecraftforge.Example
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.server.ServerStartingEvent

/**
 * The mod booted once, as the start command boots it, for every test.
 */
object TestMod {
    /**
     * Runs once, when a test first touches TestMod; every later test shares this boot.
     */
    init {
        // Each run starts without the config and player data an earlier run left.
        File("config").deleteRecursively()
        File("rsmc").deleteRecursively()
        // Booted only after both deletes, so it finds neither folder.
        Example.boot()
    }

    /**
     * Never reset, so each join gets a new name: Tester0, Tester1, and so on.
     */
    private var joined = 0

    /** A new player on the server, with its copy on the client. */
    fun join(): ServerPlayer = Example.join("Tester${joined++}")

    /**
     * Throws when the client has no level or its lookup gives no LivingEntity.
     */
    fun clientCopy(player: ServerPlayer) = Minecraft.m_91087_().f_91073_!!.m_6815_(player.m_142049_()) as LivingEntity

    /** The server starts as the host starts it: the plugins load again, and saved data not yet loaded. */
    fun serverStarting() = MinecraftForge.EVENT_BUS.post(ServerStartingEvent(Example.server))

    /** Runs a command line as typed by [player]. */
    fun run(player: ServerPlayer, line: String) = Example.server.commands.performCommand(player.createCommandSourceStack(), line)

    /** Places [block] at [pos] and [player] uses it as a right-click would; the menu it opened. */
    fun open(player: Player, block: Block, pos: BlockPos): AbstractContainerMenu {
        player.f_19853_.m_7731_(pos, block.m_49966_(), 3)
        block.m_6227_(block.m_49966_(), player.f_19853_, pos, player, InteractionHand.MAIN_HAND, BlockHitResult(Vec3.ZERO, Direction.UP, pos, false))
        // Read back from the player after the use call.
        return player.f_36096_
    }

    fun told(entity: LivingEntity) = entity.messages.map { it.string }
}
