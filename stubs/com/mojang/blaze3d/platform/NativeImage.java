// Stand-in for Mojang's NativeImage: only what this mod calls.
package com.mojang.blaze3d.platform;

import java.io.InputStream;

/** Nothing is decoded: no image is ever drawn. */
public class NativeImage {
    private NativeImage() {}
    /**
     * Reads nothing from the stream, unlike Mojang's, which decodes it.
     */
    public static NativeImage read(InputStream in) { return new NativeImage(); }
}
