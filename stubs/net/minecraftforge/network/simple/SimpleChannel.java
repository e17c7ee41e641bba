// Stand-in for Forge's SimpleChannel: only what this mod calls.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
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
    private record Codec<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final Map<Class<?>, Codec<?>> byType = new LinkedHashMap<>();

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        // The index is unused here; Forge writes it as the packet's discriminator.
        byType.put(messageType, new Codec<>(encoder, decoder, messageConsumer));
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
        LocalPlayer client = Minecraft.getInstance().f_91074_;
        if (server == null || client == null) return; // not connected
        deliver(message, NetworkDirection.PLAY_TO_SERVER, server.getPlayerList().getPlayer(client.getUUID()));
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        Codec<M> codec = (Codec<M>) byType.get(message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        codec.encoder.accept(message, buf);
        M decoded = codec.decoder.apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        codec.handler.accept(decoded, () -> context);
    }
}
