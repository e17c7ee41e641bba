// Stand-in for Minecraft's ItemStack: only what this mod calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack extends CapabilityProvider {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null);
    public static final ItemStack f_41583_ = EMPTY;

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    /** Like Forge, a non-empty new stack posts AttachCapabilitiesEvent<ItemStack> and keeps the providers. */
    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
        if (this.item != null && this.item != Items.AIR) {
            AttachCapabilitiesEvent<ItemStack> event = new AttachCapabilitiesEvent<>(this);
            MinecraftForge.EVENT_BUS.post(event);
            attachCapabilities(event.getCapabilities());
        }
    }
    /**
     * Forge reads this third argument as capability data; here it becomes the stack's tag.
     */
    public ItemStack(ItemLike item, int count, CompoundTag tag) { this(item, count); this.tag = tag; }

    public boolean m_41619_() { return this == EMPTY || item == null || item == Items.AIR || count <= 0; }
    public boolean isEmpty() { return m_41619_(); }
    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    public Item getItem() { return m_41720_(); }
    public boolean m_150930_(Item other) { return m_41720_() == other; }

    public int m_41613_() { return m_41619_() ? 0 : count; }
    public int getCount() { return m_41613_(); }
    public void m_41764_(int count) { this.count = count; }
    public void setCount(int count) { m_41764_(count); }
    public void grow(int n) { m_41764_(count + n); }
    public void m_41774_(int n) { grow(-n); }
    public ItemStack m_41620_(int n) {
        int k = Math.min(n, m_41613_());
        ItemStack r = m_41777_();
        r.m_41764_(k);
        m_41774_(k);
        return r;
    }
    public ItemStack m_41777_() {
        if (m_41619_()) return EMPTY;
        // Capability data is not carried over; Forge's copy passes it to the new stack.
        return new ItemStack(item, count, tag == null ? null : tag.copy());
    }
    public ItemStack copy() { return m_41777_(); }
    public int m_41741_() { return m_41720_().getMaxStackSize(); }
    public boolean isStackable() { return m_41741_() > 1 && (!isDamageableItem() || !isDamaged()); }

    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    public void m_41751_(CompoundTag tag) { this.tag = tag; }
    public CompoundTag getOrCreateTagElement(String key) { CompoundTag t = m_41784_(); if (!t.contains(key)) t.put(key, new CompoundTag()); return t.getCompound(key); }

    public static boolean m_41658_(ItemStack a, ItemStack b) {
        if (a.m_41619_() && b.m_41619_()) return true;
        if (a.m_41619_() || b.m_41619_()) return false;
        if (a.tag == null && b.tag != null) return false;
        // Capabilities are not compared here; Forge also requires them to be compatible.
        return a.tag == null || a.tag.equals(b.tag);
    }
    public static boolean isSame(ItemStack a, ItemStack b) { return a == b || (!a.m_41619_() && !b.m_41619_() && a.m_41720_() == b.m_41720_()); }
    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_() && m_41658_(a, b); }
    public static boolean matches(ItemStack a, ItemStack b) { return a.m_41619_() && b.m_41619_() || isSameItemSameTags(a, b) && a.m_41613_() == b.m_41613_(); }

    public int m_41776_() { return m_41720_().getMaxDamage(); }
    public int m_41773_() { return tag == null ? 0 : tag.getInt("Damage"); }
    public void setDamageValue(int damage) { m_41784_().putInt("Damage", Math.max(0, damage)); }
    public boolean m_41763_() { return !m_41619_() && m_41776_() > 0 && (tag == null || !tag.getBoolean("Unbreakable")); }
    public boolean isDamageableItem() { return m_41763_(); }
    public boolean isDamaged() { return m_41763_() && m_41773_() > 0; }
    /** Adds damage (server side, not in creative); at max damage runs onBreak and shrinks by one. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBreak) {
        if (entity.f_19853_ != null && entity.f_19853_.f_46443_) return;
        if (entity instanceof Player p && p.m_7500_()) return;
        if (!m_41763_() || amount <= 0) return;
        int damage = m_41773_() + amount;
        setDamageValue(damage);
        if (damage >= m_41776_()) {
            onBreak.accept(entity);
            m_41774_(1);
            setDamageValue(0);
        }
    }

    /** Adds damage; true when it reached the maximum (the caller then breaks the stack). */
    public boolean m_41629_(int amount, java.util.Random random, net.minecraft.server.level.ServerPlayer player) {
        if (!m_41763_()) return false;
        // Random and player are ignored: unlike vanilla, Unbreaking never cancels damage and no
        // advancement trigger fires.
        int damage = m_41773_() + amount;
        setDamageValue(damage);
        return damage >= m_41776_();
    }
    public boolean m_150926_(net.minecraft.world.inventory.Slot slot, net.minecraft.world.inventory.ClickAction action, Player player) { return m_41720_().m_142207_(this, slot, action, player); }

    public String m_41778_() { return m_41720_().m_5671_(this); }
    public Component m_41786_() {
        CompoundTag display = tag == null ? null : tag.getCompound("display");
        // Name is plain text here; vanilla stores it as JSON text, parsing and writing it that
        // way, so setHoverName differs too.
        if (display != null && display.contains("Name")) return new TextComponent(display.getString("Name"));
        return m_41720_().m_7626_(this);
    }
    public Component getHoverName() { return m_41786_(); }
    public ItemStack setHoverName(Component name) {
        if (name == null) { CompoundTag d = getOrCreateTagElement("display"); d.remove("Name"); }
        else getOrCreateTagElement("display").putString("Name", name.getString());
        return this;
    }
    /** The hover name in square brackets. */
    public Component m_41611_() {
        // Plain brackets; vanilla also colours the name by rarity and adds a hover showing the
        // item.
        MutableComponent c = new TextComponent("[");
        return c.m_7220_(m_41786_()).m_130946_("]");
    }
    /** The hover name, then the item's hover text, then (advanced) the registry name. */
    public List<Component> m_41651_(Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(m_41786_());
        m_41720_().m_7373_(this, player == null ? null : player.f_19853_, lines, flag);
        if (flag != null && flag.isAdvanced() && m_41720_().getRegistryName() != null) lines.add(new TextComponent(m_41720_().getRegistryName().toString()));
        return lines;
    }

    /** {id, Count, tag?} as the host writes it. */
    public CompoundTag save(CompoundTag out) {
        ResourceLocation id = m_41720_().getRegistryName();
        out.putString("id", id == null ? "minecraft:air" : id.toString());
        out.putByte("Count", (byte) m_41613_());
        // Forge also writes the stack's capability data; this stub does not.
        if (tag != null) out.put("tag", tag.copy());
        return out;
    }
    public static ItemStack of(CompoundTag in) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.getString("id")));
        if (item == null) return EMPTY;
        ItemStack s = new ItemStack(item, in.getByte("Count"));
        if (in.contains("tag")) s.tag = in.getCompound("tag").copy();
        return s;
    }
    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
