// Stand-in for Forge's Mod: only what this mod calls.
package net.minecraftforge.fml.common;

import java.lang.annotation.*;

/** Marks the mod's main class; value is the mod id. */
@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface Mod {
    String value();
}
