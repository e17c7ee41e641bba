// Stand-in for Minecraft's Container: only what this mod calls.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Implementors give the three m_ methods; everything else has a default on top of them. */
public interface Container {
    int m_6643_();
    ItemStack m_8020_(int slot);
    void m_6836_(int slot, ItemStack stack);

    default int getContainerSize() { return m_6643_(); }
    default ItemStack getItem(int slot) { return m_8020_(slot); }
    default void setItem(int slot, ItemStack stack) { m_6836_(slot, stack); }
    default boolean isEmpty() { for (int i = 0; i < m_6643_(); i++) if (!m_8020_(i).m_41619_()) return false; return true; }
    default ItemStack removeItem(int slot, int amount) {
        ItemStack s = m_8020_(slot);
        if (s.m_41619_() || amount <= 0) return ItemStack.EMPTY;
        ItemStack r = s.m_41620_(amount);
        setChanged();
        return r;
    }
    default ItemStack removeItemNoUpdate(int slot) { ItemStack s = m_8020_(slot); m_6836_(slot, ItemStack.EMPTY); return s; }
    default int getMaxStackSize() { return 64; }
    default boolean canPlaceItem(int slot, ItemStack stack) { return true; }
    default void setChanged() {}
    default boolean stillValid(Player player) { return true; }
    default void clearContent() { for (int i = 0; i < m_6643_(); i++) m_6836_(i, ItemStack.EMPTY); }
    default int countItem(net.minecraft.world.item.Item item) {
        int n = 0;
        for (int i = 0; i < m_6643_(); i++) if (m_8020_(i).m_150930_(item)) n += m_8020_(i).m_41613_();
        return n;
    }
}
