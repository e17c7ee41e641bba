// Stand-in for Forge's IConfigSpec: only what this mod calls.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

public interface IConfigSpec<T extends IConfigSpec<T>> {
    /** Gives the spec its backing config (corrected against the spec). */
    void acceptConfig(CommentedConfig data);
}
