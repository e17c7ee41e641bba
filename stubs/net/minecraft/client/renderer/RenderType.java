// Stand-in for Minecraft's RenderType: only what this mod calls.
package net.minecraft.client.renderer;

/** A render layer, known by name; nothing is drawn. */
public class RenderType {
    private static final RenderType CUTOUT = new RenderType("cutout");
    private final String name;

    private RenderType(String name) { this.name = name; }

    public static RenderType cutout() { return CUTOUT; }

    @Override public String toString() { return name; }
}
