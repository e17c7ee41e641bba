// Stand-in for Forge's NetworkHooks: only what this mod calls.
package net.minecraftforge.network;

import java.util.OptionalInt;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    /** Opens the menu on the server, then, as the open packet does, builds the client player's copy from the written data. */
    @SuppressWarnings("unchecked")
    public static void openGui(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        OptionalInt id = player.openMenu(provider);
        if (id.isEmpty()) return;
        FriendlyByteBuf data = new FriendlyByteBuf();
        // This stub has no size check; Forge throws IllegalArgumentException when the extra data
        // exceeds 32600 bytes.
        extraDataWriter.accept(data);
        // The open packet reaches the player's own client (the stand-in has one), which builds its copy and shows its screen.
        Minecraft mc = Minecraft.getInstance();
        Player client = mc.f_91074_;
        if (client == null || !client.getUUID().equals(player.getUUID())) return;
        MenuType<AbstractContainerMenu> type = (MenuType<AbstractContainerMenu>) player.f_36096_.getType();
        AbstractContainerMenu copy = type.create(id.getAsInt(), client.f_36093_, new FriendlyByteBuf(data.array()));
        if (copy == null) return;
        client.f_36096_ = copy;
        MenuScreens.getScreenFactory(type, mc, id.getAsInt(), provider.m_5446_()).ifPresent(f -> mc.m_91152_(f.create(copy, client.f_36093_, provider.m_5446_())));
    }

    public static void openGui(ServerPlayer player, MenuProvider provider, BlockPos pos) { openGui(player, provider, buf -> buf.writeBlockPos(pos)); }
}
