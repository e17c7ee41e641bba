// Stand-in for Forge's TickEvent: only what this mod calls.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
    public enum Type { SERVER, PLAYER }
    public enum Phase { START, END }

    public final Type type;
    public final Phase phase;

    public TickEvent(Type type, Phase phase) { this.type = type; this.phase = phase; }

    public static class ServerTickEvent extends TickEvent {
        public ServerTickEvent(Phase phase) { super(Type.SERVER, phase); }
    }

    /** Posted at the start and end of each tick of a player. */
    public static class PlayerTickEvent extends TickEvent {
        public final Player player;
        public PlayerTickEvent(Phase phase, Player player) { super(Type.PLAYER, phase); this.player = player; }
    }
}
