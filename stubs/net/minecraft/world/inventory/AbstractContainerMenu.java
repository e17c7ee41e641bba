// Stand-in for Minecraft's AbstractContainerMenu: only what this mod calls.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.create();
    public final int f_38840_;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.f_38840_ = containerId; }

    public MenuType<?> getType() { return menuType; }
    public abstract boolean m_6875_(Player player);

    protected Slot m_38897_(Slot slot) { slot.index = f_38839_.size(); f_38839_.add(slot); return slot; }
    public Slot m_38853_(int index) { return f_38839_.get(index); }
    /**
     * Empty here; vanilla sends changed slots and the carried stack to the menu's listeners.
     */
    public void m_38946_() {}
    /**
     * Empty here, so the carried stack stays where it is; vanilla gives it back to the player or
     * drops it.
     */
    public void removed(Player player) {}
    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack stack) { carried = stack; }

    public ItemStack m_7648_(Player player, int index) { return ItemStack.EMPTY; }
    /** clickMenuButton: the server calls it when the player clicks a button of the menu; true when handled. */
    public boolean m_6366_(Player player, int id) { return false; }

    /** Vanilla merge: first into equal stacks up to the max size, then into the first empty slot that mayPlace. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                ItemStack there = slot.m_7993_();
                if (!there.m_41619_() && ItemStack.isSameItemSameTags(stack, there)) {
                    int total = there.m_41613_() + stack.m_41613_();
                    int max = Math.min(slot.getMaxStackSize(), stack.m_41741_());
                    if (total <= max) { stack.m_41764_(0); there.m_41764_(total); slot.m_6654_(); moved = true; }
                    else if (there.m_41613_() < max) { stack.m_41774_(max - there.m_41613_()); there.m_41764_(max); slot.m_6654_(); moved = true; }
                }
            }
        }
        if (!stack.m_41619_()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.getMaxStackSize())));
                    slot.m_6654_();
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }

    /** PICKUP (take / place / merge / swap with the carried stack; -999 drops it) and QUICK_MOVE; other click types do nothing. */
    public void m_150399_(int slotId, int button, ClickType type, Player player) {
        if (type == ClickType.QUICK_MOVE) {
            if (slotId < 0) return;
            Slot slot = m_38853_(slotId);
            if (!slot.m_8010_(player)) return;
            ItemStack r = m_7648_(player, slotId);
            while (!r.m_41619_() && ItemStack.isSame(slot.m_7993_(), r)) r = m_7648_(player, slotId);
        } else if (type == ClickType.PICKUP) {
            // Vanilla throws the carried stack into the world, all of it on button 0 and one item
            // on button 1; here the whole stack is discarded on either button.
            if (slotId == -999) { carried = ItemStack.EMPTY; return; }
            if (slotId < 0) return;
            Slot slot = m_38853_(slotId);
            ItemStack inSlot = slot.m_7993_();
            if (carried.m_150926_(slot, button == 0 ? ClickAction.PRIMARY : ClickAction.SECONDARY, player)) return;
            if (inSlot.m_41619_()) {
                if (!carried.m_41619_() && slot.m_5857_(carried)) {
                    int n = Math.min(button == 0 ? carried.m_41613_() : 1, slot.getMaxStackSize(carried));
                    slot.m_5852_(carried.m_41620_(n));
                }
            } else if (slot.m_8010_(player)) {
                if (carried.m_41619_()) {
                    carried = slot.remove(button == 0 ? inSlot.m_41613_() : (inSlot.m_41613_() + 1) / 2);
                    slot.onTake(player, carried);
                } else if (slot.m_5857_(carried)) {
                    if (ItemStack.isSameItemSameTags(inSlot, carried)) {
                        int n = Math.min(Math.min(button == 0 ? carried.m_41613_() : 1, slot.getMaxStackSize(carried) - inSlot.m_41613_()), carried.m_41613_());
                        if (n > 0) { inSlot.grow(n); carried.m_41774_(n); }
                    } else if (carried.m_41613_() <= slot.getMaxStackSize(carried)) {
                        ItemStack old = inSlot;
                        slot.m_5852_(carried);
                        carried = old;
                    }
                } else if (ItemStack.isSameItemSameTags(inSlot, carried)) {
                    int n = Math.min(inSlot.m_41613_(), carried.m_41741_() - carried.m_41613_());
                    if (n > 0) { carried.grow(n); slot.remove(n); }
                }
                slot.m_6654_();
            }
        }
    }
}
