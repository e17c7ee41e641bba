// Stand-in for Forge's MinecraftForge: only what this mod calls.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game's bus: gameplay, server and the mod's own events. */
    public static final IEventBus EVENT_BUS = new EventBus();
}
