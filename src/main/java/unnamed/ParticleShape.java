package unnamed;

/**
 * Shape of one confetti particle.
 */
public interface ParticleShape {
}
