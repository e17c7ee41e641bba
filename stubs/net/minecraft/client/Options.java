// Stand-in for Minecraft's Options: only what this mod calls.
package net.minecraft.client;

public class Options {
    public boolean f_92062_;
    public boolean f_92125_;
}
