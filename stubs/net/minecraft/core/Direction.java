// Stand-in for Minecraft's six block faces.
package net.minecraft.core;

public enum Direction {
    // Opposites sit next to each other, so ordinal ^ 1 is the opposite face.
    DOWN(-1, 0, -1, 0), UP(-1, 0, 1, 0), NORTH(2, 0, 0, -1), SOUTH(0, 0, 0, 1), WEST(1, -1, 0, 0), EAST(3, 1, 0, 0);

    private final int data2d;
    private final int stepX;
    final int stepY;
    private final int stepZ;

    Direction(int data2d, int stepX, int stepY, int stepZ) {
        this.data2d = data2d;
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public int m_122416_() {
        return data2d;
    }

    public Direction m_122424_() {
        return values()[ordinal() ^ 1];
    }

    public Direction m_122427_() {
        return from2DDataValue(data2d + 1);
    }

    public int m_122429_() {
        return stepX;
    }

    public int m_122431_() {
        return stepZ;
    }

    public static Direction from2DDataValue(int value) {
        for (Direction direction : values()) {
            if (direction.data2d == (value & 3)) {
                return direction;
            }
        }
        throw new IllegalStateException();
    }

    // A yaw of 0 looks south; each quarter turn clockwise moves one step through the 2D values.
    public static Direction fromYRot(double yRot) {
        return from2DDataValue((int) Math.floor(yRot / 90.0D + 0.5D));
    }
}
