// Stand-in for Minecraft's CommandSourceStack: only what this mod calls.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** Who runs a command: an entity (its messages list gets the replies) or the console (entity null, printed). */
public class CommandSourceStack {
    public static final SimpleCommandExceptionType ERROR_NOT_PLAYER = new SimpleCommandExceptionType(new TranslatableComponent("permissions.requires.player"));
    private final Entity entity;
    private final MinecraftServer server;
    private final int permissionLevel;

    public CommandSourceStack(Entity entity, MinecraftServer server, int permissionLevel) { this.entity = entity; this.server = server; this.permissionLevel = permissionLevel; }

    public Entity getEntity() { return entity; }
    public MinecraftServer getServer() { return server; }
    public Level getLevel() { return entity != null ? entity.f_19853_ : server == null ? null : server.overworld(); }
    public boolean hasPermission(int level) { return permissionLevel >= level; }
    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer p) return p;
        throw ERROR_NOT_PLAYER.create();
    }
    /**
     * The game colours a failure red before sending it; here it goes as is.
     */
    public void sendFailure(Component message) { tell(message); }
    /**
     * allowLogging is ignored; the game also broadcasts such messages to operators.
     */
    public void sendSuccess(Component message, boolean allowLogging) { tell(message); }
    private void tell(Component message) {
        if (entity != null) entity.m_6352_(message, net.minecraft.Util.f_137441_); else System.out.println(message.getString());
    }
}
