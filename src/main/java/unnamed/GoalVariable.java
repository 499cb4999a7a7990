package unnamed;

import java.util.Arrays;

/**
 * A solver variable of a goal row: its weights at the nine strength levels, from the strongest.
 */
public final class GoalVariable {
    public static final int STRENGTH_COUNT = 9;
    public final String name;
    public final float[] strengthVector = new float[STRENGTH_COUNT];

    public GoalVariable(String name) {
        this.name = name;
    }

    public void clearStrengths() {
        Arrays.fill(strengthVector, 0f);
    }

    @Override
    public String toString() {
        return name;
    }
}
