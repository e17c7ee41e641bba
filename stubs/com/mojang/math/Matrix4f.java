// Stand-in for Mojang's Matrix4f: only what this mod calls.
package com.mojang.math;

public class Matrix4f {}
