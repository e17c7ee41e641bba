// Stand-in for Minecraft's Inventory: only what this mod calls.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** Slots 0-35 main (0-8 hotbar), 36-39 armour (feet..head), 40 offhand. */
public class Inventory implements Container {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
    public final Player f_35978_;
    public int selected;

    public Inventory(Player player) { this.f_35978_ = player; }

    public ItemStack getSelected() { return selected >= 0 && selected < 9 ? items.get(selected) : ItemStack.EMPTY; }

    @Override public int m_6643_() { return 41; }
    @Override public ItemStack m_8020_(int slot) {
        for (NonNullList<ItemStack> c : compartments) { if (slot >= 0 && slot < c.size()) return c.get(slot); slot -= c.size(); }
        return ItemStack.EMPTY;
    }
    @Override public void m_6836_(int slot, ItemStack stack) {
        for (NonNullList<ItemStack> c : compartments) { if (slot >= 0 && slot < c.size()) { c.set(slot, stack); return; } slot -= c.size(); }
    }


    /** Merges into matching main stacks, then fills empty main slots; the stack keeps what did not fit. True when anything was added. */
    public boolean add(ItemStack stack) {
        if (stack.m_41619_()) return false;
        int before = stack.m_41613_();
        int max = Math.min(stack.m_41741_(), getMaxStackSize());
        // Vanilla first tries the selected hotbar slot and then the offhand before the main slots;
        // this stub merges into main slots only, in index order.
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            ItemStack s = items.get(i);
            if (!s.m_41619_() && ItemStack.isSameItemSameTags(s, stack) && s.m_41613_() < max) {
                int n = Math.min(max - s.m_41613_(), stack.m_41613_());
                s.grow(n);
                stack.m_41774_(n);
            }
        }
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            if (items.get(i).m_41619_()) items.set(i, stack.m_41620_(max));
        }
        return stack.m_41613_() < before || stack.m_41619_();
    }
    public boolean contains(ItemStack stack) {
        // Tags must match too here, where vanilla's contains compares the item alone.
        for (NonNullList<ItemStack> c : compartments) for (ItemStack s : c) if (!s.m_41619_() && ItemStack.isSameItemSameTags(s, stack)) return true;
        return false;
    }
    @Override public void clearContent() { for (NonNullList<ItemStack> c : compartments) c.clear(); }
}
