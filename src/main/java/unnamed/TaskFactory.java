package unnamed;

/**
 * Makes the transition filter to use for a resource, depending on where it came from.
 */
public interface TaskFactory {
    Filter2 create(DataSource2 source);
}
