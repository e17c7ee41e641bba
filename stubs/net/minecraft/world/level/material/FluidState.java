// Stand-in for Minecraft's FluidState: only what this mod calls.
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid fluid;
    public FluidState(Fluid fluid) { this.fluid = fluid; }
    public Fluid getType() { return fluid; }
    public boolean isEmpty() { return fluid == null; }
}
