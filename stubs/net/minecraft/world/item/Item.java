// Stand-in for Minecraft's Item: only what this mod calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item implements ItemLike, IForgeRegistryEntry<Item> {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final int maxStackSize, maxDamage;
    private final CreativeModeTab category;
    private ResourceLocation registryName;
    private String descriptionId;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.category = properties.category;
    }

    public static Item byBlock(Block block) { return BY_BLOCK.getOrDefault(block, Items.AIR); }
    @Override public Item m_5456_() { return this; }
    public int getMaxStackSize() { return maxStackSize; }
    public int getMaxDamage() { return maxDamage; }

    protected String getOrCreateDescriptionId() {
        // Without a registry name this gives "item.unregistered"; vanilla gives
        // "item.unregistered_sadface".
        if (descriptionId == null) descriptionId = registryName == null ? "item.unregistered" : "item." + registryName.getNamespace() + "." + registryName.getPath().replace('/', '.');
        return descriptionId;
    }
    public String getDescriptionId() { return getOrCreateDescriptionId(); }
    public String m_5671_(ItemStack stack) { return getDescriptionId(); }
    public Component getDescription() { return new TranslatableComponent(getDescriptionId()); }
    public Component m_7626_(ItemStack stack) { return new TranslatableComponent(m_5671_(stack)); }

    /**
     * The search tab takes every item here; Forge takes only items that have a tab.
     */
    protected boolean m_41389_(CreativeModeTab tab) { return tab == CreativeModeTab.TAB_SEARCH || (tab != null && tab == category); }
    public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> items) { if (m_41389_(tab)) items.add(new ItemStack(this)); }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
    /**
     * Always passes; vanilla starts eating an edible item here.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.pass(player.m_21120_(hand)); }
    /**
     * Always false; vanilla gives an enchanted stack the glint.
     */
    public boolean m_5812_(ItemStack stack) { return false; }
    /** The menu asks it when this stack, carried, is clicked onto a slot; true when it handled the click. */
    public boolean m_142207_(ItemStack stack, net.minecraft.world.inventory.Slot slot, net.minecraft.world.inventory.ClickAction action, Player player) { return false; }
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) { return true; }

    @Override public Item setRegistryName(ResourceLocation name) { this.registryName = name; return this; }
    @Override public ResourceLocation getRegistryName() { return registryName; }
    /**
     * Vanilla prints only the path of the registry name; this prints namespace and path.
     */
    @Override public String toString() { return registryName == null ? super.toString() : registryName.toString(); }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        CreativeModeTab category;
        public Properties stacksTo(int size) { if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack."); maxStackSize = size; return this; }
        public Properties durability(int damage) { maxDamage = damage; maxStackSize = 1; return this; }
        public Properties tab(CreativeModeTab tab) { category = tab; return this; }
    }
}
