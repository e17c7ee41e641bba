// Stand-in for Minecraft's InteractionResult: only what this mod calls.
package net.minecraft.world;

public enum InteractionResult {
    /**
     * Minecraft also has CONSUME results, and those consume the action too.
     */
    SUCCESS, PASS, FAIL;
    public boolean consumesAction() { return this == SUCCESS; }
}
