// Stand-in for Minecraft's shape: the list of boxes it was made from.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public record VoxelShape(List<AABB> toAabbs) {
    public void m_83286_(Shapes.DoubleLineConsumer consumer) {
        toAabbs.forEach(box -> consumer.consume(box.minX(), box.minY(), box.minZ(), box.maxX(), box.maxY(), box.maxZ()));
    }
}
