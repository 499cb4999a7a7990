package unnamed;

/**
 * Type of the layouts built on BaseLinearLayout.
 */
public interface ViewContract {
}
