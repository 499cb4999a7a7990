package unnamed;

/**
 * Position and velocity of a spring at one moment; SpringSimulation reuses one instance per step.
 */
public final class CurvePoint {
    public float position;
    public float velocity;
}
