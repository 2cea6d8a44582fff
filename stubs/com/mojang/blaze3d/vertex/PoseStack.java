// Stand-in for Minecraft's pose stack: nested transforms as matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>(java.util.List.of(new Matrix4f()));

    public void m_85837_(double x, double y, double z) {
        poses.getFirst().translate((float) x, (float) y, (float) z);
    }

    public void m_252781_(Quaternionf rotation) {
        poses.getFirst().rotate(rotation);
    }

    public void m_85841_(float x, float y, float z) {
        poses.getFirst().scale(x, y, z);
    }

    public void pushPose() {
        poses.push(new Matrix4f(poses.getFirst()));
    }

    public void popPose() {
        poses.pop();
    }

    /**
     * Gives the bare matrix, unlike Minecraft, whose pose also holds a normal matrix.
     */
    public Matrix4f last() {
        return poses.getFirst();
    }
}
