/*
 * A stateless ParticleShape marker shared through INSTANCE; the private constructor blocks other
 * copies.
 */
package unnamed;

/**
 * Square confetti particle.
 */
public final class PrimaryShape implements ParticleShape {
    public static final PrimaryShape INSTANCE = new PrimaryShape();

    private PrimaryShape() {
    }
}
