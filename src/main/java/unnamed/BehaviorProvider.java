package unnamed;

/**
 * Supplies a {@link CoordinatorBehavior}.
 */
public interface BehaviorProvider {
    CoordinatorBehavior getBehavior();
}
