// Stand-in for Minecraft's Villager: only what this mod calls.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Villager extends Mob {
    /**
     * No villager type is kept; Minecraft's villager data also holds one, plains by default.
     */
    private VillagerData villagerData = new VillagerData(VillagerProfession.NONE, 1);
    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }
    public VillagerData getVillagerData() { return villagerData; }
    public void setVillagerData(VillagerData data) { this.villagerData = data; }
}
