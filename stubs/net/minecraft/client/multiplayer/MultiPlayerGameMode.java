// Stand-in for Minecraft's MultiPlayerGameMode: only what this mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MultiPlayerGameMode {
    /** handleInventoryButtonClick: as the button click packet does, the server player's menu of that id gets the click. */
    public void m_105208_(int containerId, int buttonId) {
        ServerPlayer sender = ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayer(Minecraft.m_91087_().f_91074_.getUUID());
        if (sender != null && sender.f_36096_.f_38840_ == containerId) sender.f_36096_.m_6366_(sender, buttonId);
    }
}
