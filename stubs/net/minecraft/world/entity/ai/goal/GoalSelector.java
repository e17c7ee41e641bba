// Stand-in for Minecraft's GoalSelector: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;

/** The goals (priority, goal) in add order; each tick starts those that can be used, stops those that no longer can, and ticks the running ones. */
public class GoalSelector {
    public record Entry(int priority, Goal goal) {}
    private final List<Entry> goals = new ArrayList<>();
    private final Set<Goal> running = new HashSet<>();
    public void tick() {
        for (Entry e : goals) {
            boolean use = e.goal().canUse();
            if (use && running.add(e.goal())) e.goal().start();
            else if (!use && running.remove(e.goal())) e.goal().stop();
        }
        for (Entry e : goals) if (running.contains(e.goal())) e.goal().tick();
    }
    /**
     * Priority is ignored, unlike Minecraft's priority-ordered, flag-exclusive selector.
     */
    public void m_25352_(int priority, Goal goal) { goals.add(new Entry(priority, goal)); }
}
