// Stand-in for Minecraft's entity: a level, a position and a motion.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final Level level;
    private Vec3 position = new Vec3(0, 0, 0);

    protected Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public Vec3 position() {
        return position;
    }

    public double m_20275_(double x, double y, double z) {
        double dx = position.x() - x;
        double dy = position.y() - y;
        double dz = position.z() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    // Motion is not simulated here.
    public void m_20334_(double x, double y, double z) {
    }
}
