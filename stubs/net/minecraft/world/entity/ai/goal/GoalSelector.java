// Stand-in for Minecraft's GoalSelector: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

/** Only records the goals (priority, goal) in add order. */
public class GoalSelector {
    public record Entry(int priority, Goal goal) {}
    private final List<Entry> goals = new ArrayList<>();
    public void m_25352_(int priority, Goal goal) { goals.add(new Entry(priority, goal)); }
    public List<Entry> getAvailableGoals() { return goals; }
}
