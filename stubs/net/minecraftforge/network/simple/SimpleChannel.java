// Stand-in for Forge's SimpleChannel: only what this mod calls.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * In-process channel: a send encodes the message into a new FriendlyByteBuf, decodes it and runs the handler
 * at once. Server->client messages reach the one client (Minecraft.getInstance().f_91074_) when it exists and
 * the target is ALL or its player; client->server messages reach the current server, sender resolved from the client.
 */
public class SimpleChannel {
    private record Codec<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                            BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Codec<?>> byType = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public ResourceLocation getName() { return name; }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        registerMessage(index, messageType, encoder, decoder, messageConsumer, Optional.empty());
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer, Optional<NetworkDirection> direction) {
        for (Codec<?> c : byType.values())
            if (c.index == index) throw new IllegalArgumentException("Duplicate message index " + index + " on " + name);
        if (byType.containsKey(messageType)) throw new IllegalArgumentException("Message type registered twice: " + messageType.getName());
        byType.put(messageType, new Codec<>(index, messageType, encoder, decoder, messageConsumer, direction));
    }

    /** Server to client. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        LocalPlayer client = Minecraft.getInstance().f_91074_;
        if (client == null) return; // no client connected
        ServerPlayer to = target.getPlayer();
        if (target.getDistributor() == PacketDistributor.PLAYER && (to == null || !to.getUUID().equals(client.getUUID()))) return;
        deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
    }

    /** Client to server. */
    public <M> void sendToServer(M message) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return; // not connected
        List<ServerPlayer> players = server.getPlayerList().getPlayers();
        LocalPlayer client = Minecraft.getInstance().f_91074_;
        ServerPlayer sender = players.isEmpty() ? null : players.get(0);
        if (client != null) for (ServerPlayer p : players) if (p.getUUID().equals(client.getUUID())) { sender = p; break; }
        deliver(message, NetworkDirection.PLAY_TO_SERVER, sender);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        Codec<M> codec = (Codec<M>) byType.get(message.getClass());
        if (codec == null)
            for (Codec<?> c : byType.values()) if (c.type.isInstance(message)) { codec = (Codec<M>) c; break; }
        if (codec == null) throw new IllegalArgumentException("Unregistered message type " + message.getClass().getName() + " on " + name);
        if (codec.direction.isPresent() && codec.direction.get() != direction) return; // Forge drops it
        FriendlyByteBuf buf = new FriendlyByteBuf();
        codec.encoder.accept(message, buf);
        M decoded = codec.decoder.apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        codec.handler.accept(decoded, () -> context);
    }
}
