// Stand-in for Forge's mod loader and a one-player server: loads the mod, runs typed commands, prints replies.
package net.minecraftforge;

import com.mojang.authlib.GameProfile;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class Example {
    public static final String MOD_CLASS = "com.teltavel.rsmc.RSMC";
    public static MinecraftServer server;
    public static ServerPlayer player;
    public static LocalPlayer clientPlayer;

    /** Constructs the mod, fires the loading events, starts the server and joins one player, as Forge would. */
    public static synchronized void boot() throws Exception {
        if (server != null) return;
        Class<?> modClass = Class.forName(MOD_CLASS);
        if (!modClass.isAnnotationPresent(Mod.class)) throw new IllegalStateException(MOD_CLASS + " is not a @Mod class");
        modClass.getConstructor().newInstance();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (var registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITIES, ForgeRegistries.CONTAINERS,
                ForgeRegistries.ENTITIES, ForgeRegistries.SOUND_EVENTS, ForgeRegistries.BIOMES))
            modBus.post(new RegistryEvent.Register<>(registry));
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new ColorHandlerEvent.Block(Minecraft.getInstance().getBlockColors()));
        modBus.post(new ColorHandlerEvent.Item(Minecraft.getInstance().getItemColors()));
        modBus.post(new FMLClientSetupEvent());

        server = new MinecraftServer();
        ServerLifecycleHooks.setCurrentServer(server);
        // A real server start also posts ServerAboutToStartEvent before this and
        // ServerStartedEvent after; neither is posted here.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));

        ClientLevel clientLevel = new ClientLevel();
        Minecraft.getInstance().f_91073_ = clientLevel;
        player = join("Player");
        player.permissionLevel = 4; // the world's owner, with cheats on
        clientPlayer = (LocalPlayer) clientLevel.m_6815_(player.getId());
        Minecraft.getInstance().f_91074_ = clientPlayer;
    }

    /** A player joins the server; the client level gets its copy with the same uuid and id; then the login event. */
    public static ServerPlayer join(String name) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        ServerPlayer joined = new ServerPlayer(server, server.overworld(), profile);
        server.getPlayerList().add(joined);
        ClientLevel clientLevel = Minecraft.getInstance().f_91073_;
        LocalPlayer copy = new LocalPlayer(clientLevel, profile);
        copy.setId(joined.getId());
        clientLevel.addPlayer(copy);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(joined));
        return joined;
    }

    /** Runs one line as a command typed by the player. */
    public static int run(String line) {
        return server.getCommands().performCommand(player.createCommandSourceStack(), line);
    }

    public static void stop() {
        // Only the stopping event is posted: no PlayerLoggedOutEvent or ServerStoppedEvent
        // follows, as it would on a real server stop.
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(server));
    }

    public static void main(String[] args) throws Exception {
        boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (line.isBlank()) continue;
            int told = player.messages.size();
            System.out.println("> " + line);
            int result = run(line);
            List<Component> messages = player.messages;
            for (Component message : messages.subList(told, messages.size())) System.out.println(message.getString());
            System.out.println("result " + result);
        }
        stop();
    }
}
