package unnamed;

/**
 * Creates view models for a store; a factory implements the form it supports.
 */
public interface ModelFactory {
    default Model createModel(Class modelClass) {
        throw new UnsupportedOperationException("This factory needs the extras: use create(Class, ModelExtras)");
    }

    default Model create(Class modelClass, ModelExtras extras) {
        return createModel(modelClass);
    }
}
