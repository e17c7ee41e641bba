// Stand-in for Minecraft's Slot: only what this mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Each m_ name calls its readable twin; override either (the menu code calls the m_ names). */
public class Slot {
    public final Container container;
    private final int slot;
    /** Position in the menu's slot list (set by addSlot). */
    public int index;
    public final int x, y;

    public Slot(Container container, int slot, int x, int y) { this.container = container; this.slot = slot; this.x = x; this.y = y; }

    public int getContainerSlot() { return slot; }
    public ItemStack getItem() { return container.m_8020_(slot); }
    public ItemStack m_7993_() { return getItem(); }
    public boolean hasItem() { return !m_7993_().m_41619_(); }
    public void set(ItemStack stack) { container.m_6836_(slot, stack); m_6654_(); }
    public void m_5852_(ItemStack stack) { set(stack); }
    public void setChanged() { container.setChanged(); }
    public void m_6654_() { setChanged(); }
    public boolean mayPlace(ItemStack stack) { return true; }
    public boolean m_5857_(ItemStack stack) { return mayPlace(stack); }
    public boolean mayPickup(Player player) { return true; }
    public boolean m_8010_(Player player) { return mayPickup(player); }
    public int getMaxStackSize() { return container.getMaxStackSize(); }
    public int getMaxStackSize(ItemStack stack) { return Math.min(getMaxStackSize(), stack.m_41741_()); }
    public ItemStack remove(int amount) { return container.removeItem(slot, amount); }
    public void onTake(Player player, ItemStack stack) { m_6654_(); }
    public boolean isActive() { return true; }
}
