// Stand-in for Minecraft's ServerLevel: only what this mod calls.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    public ServerLevel(MinecraftServer server) { super(false); this.server = server; }
    @Override public MinecraftServer getServer() { return server; }
    @Override public ServerLevel getLevel() { return this; }
}
