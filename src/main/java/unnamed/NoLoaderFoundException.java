package unnamed;

/**
 * No registered model loader handles this model class and data class.
 */
public final class NoLoaderFoundException extends RuntimeException {
    public NoLoaderFoundException(Class modelClass, Class dataClass) {
        super("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
    }
}
