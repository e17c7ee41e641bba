// Stand-in for Minecraft's DifficultyInstance: only what this mod calls.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty difficulty;
    public DifficultyInstance(Difficulty difficulty) { this.difficulty = difficulty; }
    public Difficulty getDifficulty() { return difficulty; }
}
