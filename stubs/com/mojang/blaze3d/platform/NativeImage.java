// Stand-in for Mojang's NativeImage: only what this mod calls.
package com.mojang.blaze3d.platform;

import java.io.IOException;
import java.io.InputStream;

/** Keeps the encoded image bytes; nothing is decoded. */
public class NativeImage {
    private final byte[] bytes;
    private NativeImage(byte[] bytes) { this.bytes = bytes; }
    public static NativeImage read(InputStream in) {
        try { return new NativeImage(in.readAllBytes()); } catch (IOException e) { throw new RuntimeException(e); }
    }
    public byte[] getBytes() { return bytes; }
}
