// Stand-in for Minecraft's ShaderInstance: only what this mod calls.
package net.minecraft.client.renderer;

public class ShaderInstance {}
