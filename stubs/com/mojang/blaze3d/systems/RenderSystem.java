// Stand-in for Mojang's RenderSystem: only what this mod calls.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/**
 * Every method here is empty; Mojang's methods change render state.
 */
public final class RenderSystem {
    private RenderSystem() {}
    public static void m_157429_(float r, float g, float b, float a) {}
    public static void m_157427_(Supplier<ShaderInstance> shader) {}
    public static void m_157456_(int unit, ResourceLocation texture) {}
    public static void m_69465_() {}
    public static void m_69482_() {}
    public static void m_69493_() {}
}
