// Stand-in for Mojang's PoseStack: only what this mod calls.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;
import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    public static final class Pose {
        private final Matrix4f pose = new Matrix4f();
        public Matrix4f m_85861_() { return pose; }
    }

    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Pose()); }
    public void m_85836_() { poses.push(new Pose()); }
    public void m_85849_() { if (poses.size() > 1) poses.pop(); }
    /**
     * Both ignore their arguments here; Mojang's PoseStack transforms the top pose.
     */
    public void m_85841_(float x, float y, float z) {}
    public void m_85837_(double x, double y, double z) {}
    public Pose m_85850_() { return poses.peek(); }
}
