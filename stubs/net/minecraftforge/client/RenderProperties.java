// Stand-in for Forge's RenderProperties: only what this mod calls.
package net.minecraftforge.client;

import net.minecraft.world.item.ItemStack;

public final class RenderProperties {
    private RenderProperties() {}
    /**
     * Always DUMMY here; Forge returns the item's own properties.
     */
    public static IItemRenderProperties get(ItemStack stack) { return IItemRenderProperties.DUMMY; }
}
