// Stand-in for Forge's ModLoadingContext: only what this mod calls.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final List<ModConfig> configs = new ArrayList<>();

    public static ModLoadingContext get() { return INSTANCE; }

    /** Records the config; the mod loads its file itself. */
    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) { registerConfig(type, spec, "rsmc-" + type.extension() + ".toml"); }

    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec, String fileName) { configs.add(new ModConfig(type, spec, fileName)); }

}
