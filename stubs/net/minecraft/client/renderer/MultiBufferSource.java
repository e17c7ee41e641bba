// Stand-in for Minecraft's MultiBufferSource: only what this mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;

public interface MultiBufferSource {
    class BufferSource implements MultiBufferSource {
        public void m_109911_() {}
    }

    static BufferSource m_109898_(BufferBuilder builder) { return new BufferSource(); }
}
