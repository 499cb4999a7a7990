package unnamed;

/**
 * Told by a constraint controller when the work it matched has its constraint met or not met.
 */
public interface ConstraintListener {
}
