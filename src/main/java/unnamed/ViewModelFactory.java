package unnamed;

/**
 * Creates the view model of the given class.
 */
public interface ViewModelFactory {
    Model createFragmentFactory(Class cls);
}
