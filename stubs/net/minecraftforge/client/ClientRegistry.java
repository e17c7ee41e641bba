// Stand-in for Forge's ClientRegistry: only what this mod calls.
package net.minecraftforge.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.KeyMapping;

public final class ClientRegistry {
    public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
    private ClientRegistry() {}
    public static void registerKeyBinding(KeyMapping key) { KEY_MAPPINGS.add(key); }
}
