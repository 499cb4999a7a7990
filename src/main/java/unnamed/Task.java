package unnamed;

/**
 * An observer of a lifecycle (added and removed through TaskListener); the marker its
 * observers implement.
 */
public interface Task {
}
