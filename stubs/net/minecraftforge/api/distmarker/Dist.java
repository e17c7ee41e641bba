// Stand-in for Forge's Dist: only what this mod calls.
package net.minecraftforge.api.distmarker;

/**
 * Forge also has DEDICATED_SERVER.
 */
public enum Dist { CLIENT }
