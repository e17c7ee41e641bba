// Stand-in for Minecraft's VillagerProfession: only what this mod calls.
package net.minecraft.world.entity.npc;

/**
 * Only five professions besides NONE are defined; Minecraft has others, such as cleric, and each
 * also names its job site and work sound.
 */
public class VillagerProfession {
    public static final VillagerProfession NONE = new VillagerProfession("none");
    public static final VillagerProfession ARMORER = new VillagerProfession("armorer");
    public static final VillagerProfession FARMER = new VillagerProfession("farmer");
    public static final VillagerProfession FLETCHER = new VillagerProfession("fletcher");
    public static final VillagerProfession LIBRARIAN = new VillagerProfession("librarian");
    public static final VillagerProfession TOOLSMITH = new VillagerProfession("toolsmith");

    private final String name;
    public VillagerProfession(String name) { this.name = name; }
    public String getName() { return name; }
    @Override public String toString() { return name; }
}
