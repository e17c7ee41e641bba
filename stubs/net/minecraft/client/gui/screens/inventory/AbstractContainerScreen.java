// Stand-in for Minecraft's AbstractContainerScreen: only what this mod calls.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.server.ServerLifecycleHooks;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T f_97732_;
    private final Player player;
    protected int f_97726_ = 176, f_97727_ = 166;
    protected int f_97735_, f_97736_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.player = inventory.f_35978_;
    }

    public T m_6262_() { return f_97732_; }
    public int getGuiLeft() { return f_97735_; }
    public int getGuiTop() { return f_97736_; }

    /** Centres the image in the window. */
    @Override protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    protected abstract void m_7286_(PoseStack poses, float partialTicks, int mouseX, int mouseY);

    /**
     * Only the background is drawn; Minecraft also draws slots, items and labels.
     */
    @Override public void m_6305_(PoseStack poses, int mouseX, int mouseY, float partialTicks) { m_7286_(poses, partialTicks, mouseX, mouseY); }

    /** The children first; then a left or right click on an active slot's 16x16 square is a PICKUP click of that slot. */
    @Override public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (super.m_6375_(mouseX, mouseY, button)) return true;
        double x = mouseX - f_97735_, y = mouseY - f_97736_;
        for (Slot slot : f_97732_.f_38839_)
            if (slot.isActive() && x >= slot.x - 1 && x < slot.x + 17 && y >= slot.y - 1 && y < slot.y + 17) {
                // Always PICKUP; Minecraft sends a shift-click as QUICK_MOVE.
                m_6597_(slot, slot.index, button, ClickType.PICKUP);
                return true;
            }
        return false;
    }

    /** As the game mode does: the click runs on this (client) menu, then, through the click packet, on the server player's menu of the same id. */
    protected void m_6597_(Slot slot, int slotId, int button, ClickType type) {
        f_97732_.m_150399_(slotId, button, type, player);
        ServerPlayer sender = ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayer(player.getUUID());
        if (sender != null && sender.f_36096_.f_38840_ == f_97732_.f_38840_) sender.f_36096_.m_150399_(slotId, button, type, sender);
    }
}
