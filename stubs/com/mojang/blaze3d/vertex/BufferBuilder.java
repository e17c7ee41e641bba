// Stand-in for Mojang's BufferBuilder: only what this mod calls.
package com.mojang.blaze3d.vertex;

public class BufferBuilder {}
