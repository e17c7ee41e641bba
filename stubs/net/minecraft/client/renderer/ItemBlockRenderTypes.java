// Stand-in for Minecraft's ItemBlockRenderTypes: only what this mod calls.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** The render layer each block is drawn in (Forge's setRenderLayer); blocks not set are drawn solid. */
public class ItemBlockRenderTypes {
    private static final Map<Block, RenderType> LAYERS = new HashMap<>();

    public static void setRenderLayer(Block block, RenderType type) { LAYERS.put(block, type); }

    public static boolean canRenderInLayer(BlockState state, RenderType type) { return LAYERS.get(state.getBlock()) == type; }
}
