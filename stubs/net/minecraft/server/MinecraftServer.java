// Stand-in for Minecraft's MinecraftServer: only what this mod calls.
package net.minecraft.server;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

/** One level, a player list and the command dispatcher; nothing ticks by itself. */
public class MinecraftServer {
    private final ServerLevel overworld;
    private final PlayerList playerList;
    private final Commands commands = new Commands();

    public MinecraftServer() { overworld = new ServerLevel(this); playerList = new PlayerList(this); }

    public ServerLevel overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(null, this, 4); }
    /** Advances the level by one tick (block-entity tickers, game time). */
    public void tick() { overworld.tick(); }
}
