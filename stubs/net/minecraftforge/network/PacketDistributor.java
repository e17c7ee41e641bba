// Stand-in for Forge's PacketDistributor: only what this mod calls.
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

/** Who a server-to-client message goes to. */
public class PacketDistributor<T> {
    /** Every connected client. */
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>("ALL");
    /** One player's client. */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>("PLAYER");

    private final String name;

    private PacketDistributor(String name) { this.name = name; }

    public PacketTarget noArg() { return new PacketTarget(this, null); }

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(this, input.get()); }

    @Override public String toString() { return name; }

    public static class PacketTarget {
        private final PacketDistributor<?> distributor;
        private final Object arg;

        PacketTarget(PacketDistributor<?> distributor, Object arg) { this.distributor = distributor; this.arg = arg; }

        public PacketDistributor<?> getDistributor() { return distributor; }

        /** The target player for PLAYER, else null. */
        public ServerPlayer getPlayer() { return arg instanceof ServerPlayer p ? p : null; }
    }
}
