/*
 * Helpers for Brigadier commands: implementers build their tree in register from these builders,
 * and a handler reads parsed integers back by the name given to intArg.
 */
package com.teltavel.rsmc.command

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.Commands

interface RSMCCommand {
    fun register(dispatcher: CommandDispatcher<CommandSourceStack>)

    /**
     * The command's root, open to sources with at least [permissionLevel].
     */
    fun command(name: String, permissionLevel: Int): LiteralArgumentBuilder<CommandSourceStack> =
        Commands.literal(name).requires { it.hasPermission(permissionLevel) }

    fun literal(name: String): LiteralArgumentBuilder<CommandSourceStack> = Commands.literal(name)

    /**
     * Unbounded, so any int value parses.
     */
    fun intArg(name: String): RequiredArgumentBuilder<CommandSourceStack, Int> =
        Commands.argument(name, IntegerArgumentType.integer())

    /**
     * The name must match one given to intArg on the executed path; otherwise Brigadier throws.
     */
    fun getInt(ctx: CommandContext<CommandSourceStack>, name: String): Int = IntegerArgumentType.getInteger(ctx, name)
}
