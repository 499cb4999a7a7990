/*
 * A stateless singleton; the private constructor keeps INSTANCE the only instance.
 */
package unnamed;

/**
 * Round confetti particle.
 */
public final class SecondaryShape implements ParticleShape {
    public static final SecondaryShape INSTANCE = new SecondaryShape();

    private SecondaryShape() {
    }
}
