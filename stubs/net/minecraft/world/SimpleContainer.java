// Stand-in for Minecraft's SimpleContainer: only what this mod calls.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;
    public SimpleContainer(int size) { items = NonNullList.withSize(size, ItemStack.EMPTY); }
    public SimpleContainer(ItemStack... stacks) { this(stacks.length); for (int i = 0; i < stacks.length; i++) items.set(i, stacks[i]); }
    @Override public int m_6643_() { return items.size(); }
    @Override public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.EMPTY; }
    @Override public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
        if (!stack.m_41619_() && stack.m_41613_() > getMaxStackSize()) stack.m_41764_(getMaxStackSize());
        // setChanged does nothing here; Minecraft's SimpleContainer tells its added listeners.
        setChanged();
    }
    public NonNullList<ItemStack> getItems() { return items; }
    @Override public String toString() { return items.toString(); }
}
