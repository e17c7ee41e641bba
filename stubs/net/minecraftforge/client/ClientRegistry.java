// Stand-in for Forge's ClientRegistry: only what this mod calls.
package net.minecraftforge.client;

import net.minecraft.client.KeyMapping;

public final class ClientRegistry {
    private ClientRegistry() {}
    /** Nothing to bind: the stand-in has no keyboard. */
    public static void registerKeyBinding(KeyMapping key) {}
}
