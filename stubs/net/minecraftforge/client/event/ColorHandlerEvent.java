// Stand-in for Forge's ColorHandlerEvent: only what this mod calls.
package net.minecraftforge.client.event;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus as the client makes its block colours, then its item colours. */
public class ColorHandlerEvent extends Event {
    public static class Block extends ColorHandlerEvent {
        private final BlockColors blockColors;
        public Block(BlockColors blockColors) { this.blockColors = blockColors; }
        public BlockColors getBlockColors() { return blockColors; }
    }

    public static class Item extends ColorHandlerEvent {
        private final ItemColors itemColors;
        public Item(ItemColors itemColors) { this.itemColors = itemColors; }
        public ItemColors getItemColors() { return itemColors; }
    }
}
