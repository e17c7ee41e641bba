// Stand-in for Minecraft's Container: only what this mod calls.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

/** Implementors give the three m_ methods; everything else has a default on top of them. */
public interface Container {
    int m_6643_();
    ItemStack m_8020_(int slot);
    void m_6836_(int slot, ItemStack stack);

    default ItemStack getItem(int slot) { return m_8020_(slot); }
    default boolean isEmpty() { for (int i = 0; i < m_6643_(); i++) if (!m_8020_(i).m_41619_()) return false; return true; }
    default ItemStack removeItem(int slot, int amount) {
        ItemStack s = m_8020_(slot);
        if (s.m_41619_() || amount <= 0) return ItemStack.EMPTY;
        ItemStack r = s.m_41620_(amount);
        setChanged();
        return r;
    }
    default int getMaxStackSize() { return 64; }
    /**
     * Does nothing by default; in Minecraft's Container every implementor must supply it.
     */
    default void setChanged() {}
    default void clearContent() { for (int i = 0; i < m_6643_(); i++) m_6836_(i, ItemStack.EMPTY); }
}
