// Stand-in for Forge's Capability: only what this mod calls.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

public class Capability<T> {
    private final String name;
    Capability(String name) { this.name = name; }
    public String getName() { return name; }
    /** Present only when the attached provider's capability is this one. */
    public <R> LazyOptional<R> orEmpty(Capability<R> toCheck, LazyOptional<T> inst) { return this == toCheck ? inst.cast() : LazyOptional.empty(); }
    @Override public String toString() { return "Capability[" + name + "]"; }
}
