// Stand-in for Forge's EventPriority: only what this mod calls.
package net.minecraftforge.eventbus.api;

/** Listeners run from HIGHEST to LOWEST, registration order within one priority. */
public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
