// Stand-in for Minecraft's VillagerData: only what this mod calls.
package net.minecraft.world.entity.npc;

public class VillagerData {
    private final VillagerProfession profession;
    private final int level;
    public VillagerData(VillagerProfession profession, int level) { this.profession = profession; this.level = level; }
    public VillagerProfession getProfession() { return profession; }
    public int getLevel() { return level; }
    public VillagerData setProfession(VillagerProfession p) { return new VillagerData(p, level); }
    public VillagerData setLevel(int l) { return new VillagerData(profession, l); }
}
