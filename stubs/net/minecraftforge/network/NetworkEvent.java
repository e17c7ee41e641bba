// Stand-in for Forge's NetworkEvent: only what this mod calls.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    /** What a message handler is given: the direction, the sender (server side) and a work queue. */
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;
        private boolean packetHandled;

        public Context(NetworkDirection direction, ServerPlayer sender) { this.direction = direction; this.sender = sender; }

        public NetworkDirection getDirection() { return direction; }

        /** The sending player on the server side; null on the client side. */
        public ServerPlayer getSender() { return sender; }

        /** Runs the work at once (one thread plays both sides). */
        public CompletableFuture<Void> enqueueWork(Runnable work) { work.run(); return CompletableFuture.completedFuture(null); }

        public void setPacketHandled(boolean handled) { packetHandled = handled; }

        public boolean getPacketHandled() { return packetHandled; }
    }
}
