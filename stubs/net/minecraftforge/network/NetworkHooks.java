// Stand-in for Forge's NetworkHooks: only what this mod calls.
package net.minecraftforge.network;

import java.util.OptionalInt;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    /** Opens the menu on the server, then, as the open packet does, builds the client player's copy from the written data. */
    public static void openGui(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        OptionalInt id = player.openMenu(provider);
        if (id.isEmpty()) return;
        FriendlyByteBuf data = new FriendlyByteBuf();
        extraDataWriter.accept(data);
        var clientLevel = Minecraft.getInstance().f_91073_;
        if (clientLevel == null || !(clientLevel.m_6815_(player.getId()) instanceof Player client)) return;
        AbstractContainerMenu copy = player.f_36096_.getType().create(id.getAsInt(), client.f_36093_, new FriendlyByteBuf(data.array()));
        if (copy != null) client.f_36096_ = copy;
    }

    public static void openGui(ServerPlayer player, MenuProvider provider, BlockPos pos) { openGui(player, provider, buf -> buf.writeBlockPos(pos)); }
}
