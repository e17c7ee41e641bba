// Stand-in for Forge's IConfigSpec: only what this mod calls.
package net.minecraftforge.fml.config;

public interface IConfigSpec<T extends IConfigSpec<T>> {}
