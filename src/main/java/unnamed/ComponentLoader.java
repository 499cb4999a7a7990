package unnamed;

/**
 * Loads the data of a model of one kind (a registered model loader); found by model and data
 * class in the loader registry.
 */
public interface ComponentLoader {
}
